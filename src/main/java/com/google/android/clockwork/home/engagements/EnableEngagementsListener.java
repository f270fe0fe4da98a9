/*
 * Turns a preference change into a service start and inverts the flag: enabling engagements sends
 * a disabled value of false, and disabling sends true.
 */
package com.google.android.clockwork.home.engagements;

import android.content.Context;

/**
 * Notifies {@link EngagementsService} when the enable-engagements preference is changed.
 */
public final class EnableEngagementsListener {

    public final Context mContext;

    public EnableEngagementsListener(Context context) {
        mContext = context;
    }

    public final void onEnableUserEngagementsChanged(boolean enableUserEngagements) {
        EngagementsService.startServiceWithIntent(mContext,
                EngagementsService.createOnEngagementsDisabledChangedIntent(
                        !enableUserEngagements));
    }
}
