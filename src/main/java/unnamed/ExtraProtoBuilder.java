/*
 * Builds ExtraProto messages, each builder starting from the message's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ExtraProtoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ExtraProtoBuilder() {
        super(ExtraProto.DEFAULT_INSTANCE);
    }
}
