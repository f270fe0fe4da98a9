/*
 * Builder for the media-controls auto-launch setting message; each builder starts from the shared
 * default instance, where the auto-launch flag is false.
 */
package com.google.android.clockwork.api.common.mediacontrols;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AutoLaunchMediaControlsSettingPayload$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AutoLaunchMediaControlsSettingPayload$Builder() {
        super(AutoLaunchMediaControlsSettingPayload.DEFAULT_INSTANCE);
    }
}
