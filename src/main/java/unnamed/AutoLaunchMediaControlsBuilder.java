/*
 * Builder for AutoLaunchMediaControls, started from that class's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AutoLaunchMediaControlsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AutoLaunchMediaControlsBuilder() {
        super(AutoLaunchMediaControls.DEFAULT_INSTANCE);
    }
}
