/*
 * Builder for LongValue, started from LongValue's shared default instance, which is given to the
 * base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LongValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LongValueBuilder() {
        super(LongValue.DEFAULT_INSTANCE);
    }
}
