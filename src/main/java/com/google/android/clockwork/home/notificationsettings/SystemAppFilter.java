/*
 * Shows the apps NonSystemAppFilter rejects by negating its result, so the two lists split the
 * installed apps between them.
 */
package com.google.android.clockwork.home.notificationsettings;

import android.content.Context;

import com.google.android.wearable.app.R;

final class SystemAppFilter extends AppFilter {
    private final NonSystemAppFilter delegate;

    public SystemAppFilter(Context context) {
        super(context);
        // The decision uses the delegate's launcher set, which its own constructor builds.
        this.delegate = new NonSystemAppFilter(context);
    }

    @Override
    protected final boolean passesFilter(AppEntry appEntry) {
        return !this.delegate.passesFilter(appEntry);
    }

    @Override
    public final int getScreenTitle() {
        return R.string.notification_settings_system_apps_title;
    }
}
