/*
 * ContentObserver for the auto-launch system setting that does no syncing on the notifying thread.
 * Each onChange hands a fresh sync task to the executor the listener passed in, which is the
 * listener's user executor.
 */
package com.google.android.clockwork.home.settings;

import android.database.ContentObserver;
import android.net.Uri;

import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * Observer that reads the auto launch media controls system setting when the setting is changed.
 */
public final class AutoLaunchMediaControlsSettingListener$MediaAutoLaunchSystemSettingObserver extends ContentObserver {
    private final ListeningExecutorService executor;
    final /* synthetic */ AutoLaunchMediaControlsSettingListener listener;

    public AutoLaunchMediaControlsSettingListener$MediaAutoLaunchSystemSettingObserver(AutoLaunchMediaControlsSettingListener autoLaunchMediaControlsSettingListener, ListeningExecutorService listeningExecutorService) {
        // With a null Handler, onChange is delivered on a binder thread rather than through a
        // looper.
        super(null);
        this.listener = autoLaunchMediaControlsSettingListener;
        this.executor = listeningExecutorService;
    }

    @Override
    public final void onChange(boolean z, Uri uri) {
        // Both selfChange and the URI are ignored. Every notification triggers a full re-read and
        // comparison, so duplicate notifications only repeat a check that writes nothing.
        this.executor.execute(new AutoLaunchMediaControlsSettingListener$MediaAutoLaunchSystemSettingObserver$1(this));
    }
}
