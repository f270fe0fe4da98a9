/*
 * Gathers three collaborators from a Context at construction and exposes them as public final
 * fields: a PhoneReply2iMessageStatus, a FeatureManager and a TwinningModeStatusProvider. Each
 * comes from an INSTANCE.get(context) lookup and is cast to its field's type.
 */
package com.google.android.clockwork.home.ios.sendmessage;

import android.content.Context;

import com.google.android.clockwork.home.common.twinningmode.DefaultTwinningModeStatusProvider;
import com.google.android.clockwork.home.common.twinningmode.TwinningModeStatusProvider;
import com.google.android.clockwork.settings.utils.FeatureManager;

public final class ReplyToImessageFeature {
    public final PhoneReply2iMessageStatus phoneReply2iMessageStatus;
    public final FeatureManager featureManager;
    public final TwinningModeStatusProvider twinningModeStatusProvider;

    public ReplyToImessageFeature(Context context) {
        // Each cast throws ClassCastException if its lookup returns an object of another type.
        phoneReply2iMessageStatus = (PhoneReply2iMessageStatus) DefaultPhoneReply2iMessageStatus.INSTANCE.get(context);
        featureManager = (FeatureManager) FeatureManager.INSTANCE.get(context);
        twinningModeStatusProvider = (TwinningModeStatusProvider) DefaultTwinningModeStatusProvider.INSTANCE.get(
                context);
    }
}
