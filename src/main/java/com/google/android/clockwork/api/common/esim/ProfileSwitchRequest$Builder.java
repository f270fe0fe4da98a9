/*
 * Builder for ProfileSwitchRequest messages; each new builder starts from the shared default
 * instance, so fields begin unset.
 */
package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileSwitchRequest$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProfileSwitchRequest$Builder() {
        super(ProfileSwitchRequest.DEFAULT_INSTANCE);
    }
}
