/*
 * A builder for SettingsListMessage, started from its DEFAULT_INSTANCE, with no members beyond the
 * library builder's.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsListMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SettingsListMessageBuilder() {
        super(SettingsListMessage.DEFAULT_INSTANCE);
    }
}
