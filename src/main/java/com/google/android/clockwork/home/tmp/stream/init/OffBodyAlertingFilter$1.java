/*
 * Listener for changes to the mute-when-off-body setting: it re-reads the effective setting into
 * the filter's enabledInSettings, then reapplies the alerting decision.
 */
package com.google.android.clockwork.home.tmp.stream.init;

import com.google.android.clockwork.settings.MuteWhenOffBodyConfig$MuteWhenOffBodyConfigListener;

public final class OffBodyAlertingFilter$1 implements MuteWhenOffBodyConfig$MuteWhenOffBodyConfigListener {
    final OffBodyAlertingFilter offBodyAlertingFilter;

    public OffBodyAlertingFilter$1(OffBodyAlertingFilter offBodyAlertingFilter) {
        this.offBodyAlertingFilter = offBodyAlertingFilter;
    }

    @Override
    public final void onMuteWhenOffBodyConfigUpdated() {
        // The helper falls back to the asset default when no stored setting exists, so the cached
        // value reflects that fallback too.
        this.offBodyAlertingFilter.enabledInSettings = OffBodyAlertingFilter.isMuteNotificationsWhenOffBodyEnabledInSettings(this.offBodyAlertingFilter.context);
        this.offBodyAlertingFilter.updateEnablePhoneCall();
    }
}
