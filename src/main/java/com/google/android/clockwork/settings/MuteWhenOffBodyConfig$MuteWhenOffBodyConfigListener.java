package com.google.android.clockwork.settings;

import com.google.android.clockwork.stream.watch.OffBodyAlertingFilter;

/**
 * Holds the filter that the default config refreshes whenever the setting changes.
 */
public final class MuteWhenOffBodyConfig$MuteWhenOffBodyConfigListener {
    public final OffBodyAlertingFilter offBodyAlertingFilter;

    public MuteWhenOffBodyConfig$MuteWhenOffBodyConfigListener(OffBodyAlertingFilter offBodyAlertingFilter) {
        this.offBodyAlertingFilter = offBodyAlertingFilter;
    }
}
