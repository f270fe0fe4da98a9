/*
 * A builder for SetupCommand, started from SetupCommand.defaultInstance; dynamicMethod code 5
 * creates one.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SetupCommandBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SetupCommandBuilder() {
        super(SetupCommand.defaultInstance);
    }
}
