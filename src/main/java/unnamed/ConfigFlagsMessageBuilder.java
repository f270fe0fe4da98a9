/*
 * Builder that starts from ConfigFlagsMessage's shared default instance and adds nothing to the
 * inherited protobuf-lite Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builder of ConfigFlagsMessage. */
public final class ConfigFlagsMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ConfigFlagsMessageBuilder() {
        super(ConfigFlagsMessage.defaultInstance);
    }
}
