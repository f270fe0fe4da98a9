/*
 * Starts activities for stream cards from one host activity. A remote-input request is launched
 * for a result, and the input and its runner are kept in public fields for later use. Each new
 * request overwrites them. Launching notification settings first pauses the stream layout, but
 * only when a listener is set.
 */
package com.google.android.clockwork.home.module.stream;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.RemoteInput;

import com.google.android.clockwork.home.module.stream.cards.ActivityStarter;
import com.google.android.clockwork.home.module.stream.cards.ActivityStarter$NotificationSettingsLaunchListener;
import com.google.android.clockwork.home.remoteinput.RemoteInputsRunner;
import com.google.android.clockwork.home.streamitemutil.ActionUtil;

public final class StreamActivityStarter implements ActivityStarter {
    private Activity activity;
    public ActivityStarter$NotificationSettingsLaunchListener notificationSettingsLaunchListener;
    public RemoteInput remoteInput;
    public RemoteInputsRunner remoteInputsRunner;

    public StreamActivityStarter(Activity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.clockwork.home.module.stream.cards.ActivityStarter
    public final void startRemoteInputForResult(RemoteInput remoteInput, Bundle dataBundle,
            RemoteInputsRunner remoteInputsRunner) {
        ActionUtil.startRemoteInputForResult(this.activity, remoteInput, dataBundle);
        // Stored after the launch, and only the most recent request is kept.
        this.remoteInput = remoteInput;
        this.remoteInputsRunner = remoteInputsRunner;
    }

    /**
     * Each input activity was started for a result and finishes itself, so nothing is left open
     * when the last one completes.
     */
    @Override // com.google.android.clockwork.home.remoteinput.RemoteInputStarter
    public final void onAllRemoteInputsCompleted() {
    }

    @Override // com.google.android.clockwork.home.module.stream.cards.ActivityStarter
    public final void launchNotificationSettings(Intent intent) {
        if (this.notificationSettingsLaunchListener != null) {
            // Paused before the settings activity starts. Without a listener, settings still open,
            // but nothing is paused.
            this.notificationSettingsLaunchListener.module.streamLayout.setPaused(true, true);
        }
        this.activity.startActivity(intent);
    }
}
