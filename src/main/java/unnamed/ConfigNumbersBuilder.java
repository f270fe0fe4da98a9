/*
 * Builder for ConfigNumbers, starting from its shared default instance, with no setters of its
 * own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigNumbersBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ConfigNumbersBuilder() {
        super(ConfigNumbers.DEFAULT_INSTANCE);
    }
}
