/*
 * Builder for FlagsMessage, started from its shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FlagsMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FlagsMessageBuilder() {
        super(FlagsMessage.DEFAULT_INSTANCE);
    }
}
