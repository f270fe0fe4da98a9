/*
 * Builder for ConfigSettings, created by its bT code 5 from the shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigSettingsBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {

    public ConfigSettingsBuilder() {
        super(ConfigSettings.defaultInstance);
    }
}
