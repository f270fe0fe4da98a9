/*
 * Builder for FlagMessage, seeded with its default instance; FlagMessage's dispatch case 4 creates
 * one.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FlagMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FlagMessageBuilder() {
        super(FlagMessage.DEFAULT_INSTANCE);
    }
}
