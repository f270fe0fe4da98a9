package com.google.android.clockwork.home.engagements;

import android.content.Context;

import com.google.android.clockwork.usersettings.UserSettingsManager$EnableUserEngagementsListener;

/**
 * Notifies {@link EngagementsService} when the enable-engagements preference is changed.
 */
public final class EnableEngagementsListener implements UserSettingsManager$EnableUserEngagementsListener {

    public final Context mContext;

    public EnableEngagementsListener(Context context) {
        mContext = context;
    }

    @Override
    public final void onEnableUserEngagementsChanged(boolean enableUserEngagements) {
        // The intent carries a "disabled" flag, so the value is inverted: turning engagements on
        // sends false.
        EngagementsService.startServiceWithIntent(mContext,
                EngagementsService.createOnEngagementsDisabledChangedIntent(
                        !enableUserEngagements));
    }
}
