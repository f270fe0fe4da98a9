/*
 * Builder for SettingsMessage; its constructor passes the shared SettingsMessage default instance
 * to GeneratedMessageLite.Builder as its starting point.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SettingsMessageBuilder() {
        super(SettingsMessage.DEFAULT_INSTANCE);
    }
}
