/*
 * Builder for ConfigOptions, seeded with its shared default instance; bT code 5 returns a new one.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigOptionsBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {

    public ConfigOptionsBuilder() {
        super(ConfigOptions.defaultInstance);
    }
}
