/*
 * Builder for ProfileSwitchResponse; each one starts from the shared default instance, where the
 * status code field holds 1.
 */
package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileSwitchResponse$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProfileSwitchResponse$Builder() {
        super(ProfileSwitchResponse.DEFAULT_INSTANCE);
    }
}
