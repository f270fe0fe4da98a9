/*
 * A builder for SettingsMessage2, started from its DEFAULT_INSTANCE, with no members beyond the
 * library builder's.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsMessage2Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SettingsMessage2Builder() {
        super(SettingsMessage2.DEFAULT_INSTANCE);
    }
}
