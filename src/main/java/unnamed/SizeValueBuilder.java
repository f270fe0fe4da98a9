/*
 * Builder for SizeValue whose constructor passes SizeValue's default instance to the base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SizeValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SizeValueBuilder() {
        super(SizeValue.DEFAULT_INSTANCE);
    }
}
