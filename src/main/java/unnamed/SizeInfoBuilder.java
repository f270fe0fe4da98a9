/*
 * Builder for SizeInfo whose base class receives SizeInfo's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SizeInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SizeInfoBuilder() {
        super(SizeInfo.DEFAULT_INSTANCE);
    }
}
