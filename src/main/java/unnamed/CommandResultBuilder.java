/*
 * Message builder whose starting prototype is SetupStatus.defaultInstance, handed straight to the
 * base builder constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CommandResultBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CommandResultBuilder() {
        super(SetupStatus.defaultInstance);
    }
}
