/*
 * Builder for BridgeModeSettings that starts from the message's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BridgeModeSettingsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BridgeModeSettingsBuilder() {
        super(BridgeModeSettings.defaultInstance);
    }
}
