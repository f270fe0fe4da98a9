/*
 * Starts remote input and notification settings from one activity. The RemoteInput and runner
 * given when input starts are kept, so that onRemoteInputResult can pull the text under that
 * input's result key and hand it to the runner. startRemoteInputForResult therefore has to come
 * before the result arrives, or the result is ignored. Launching notification settings first
 * pauses the stream layout when a listener is set.
 */
package com.google.android.clockwork.home.stream;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.RemoteInput;

import com.google.android.clockwork.home.remoteinput.RemoteInputsRunner;
import com.google.android.clockwork.home.streamitemutil.ActionUtil;

/**
 * An {@link ActivityStarter} that starts activities and remote input from the provided activity.
 */
public final class StreamActivityStarter implements ActivityStarter {
    private final Activity activity;
    public ActivityStarter$NotificationSettingsLaunchListener notificationSettingsLaunchListener;
    public RemoteInput remoteInput;
    public RemoteInputsRunner remoteInputsRunner;

    public StreamActivityStarter(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void startRemoteInputForResult(final RemoteInput remoteInput,
            final Bundle bundle, final RemoteInputsRunner remoteInputsRunner) {
        ActionUtil.startRemoteInputForResult(this.activity, remoteInput, bundle);
        // Stored after the launch and overwritten by each call, so only the latest input and
        // runner receive a result.
        this.remoteInput = remoteInput;
        this.remoteInputsRunner = remoteInputsRunner;
    }

    @Override
    public final void onRemoteInputResult(final Intent intent) {
        CharSequence s = null;
        // If no input was started, the result is dropped and the runner is not called.
        if (this.remoteInput != null && this.remoteInputsRunner != null) {
            final Bundle resultsFromIntent = android.app.RemoteInput.getResultsFromIntent(intent);
            if (resultsFromIntent != null) {
                // Bundle.getCharSequence returns null for a missing key, so the runner can receive
                // null, as it does when the intent carries no results.
                s = resultsFromIntent.getCharSequence(this.remoteInput.getResultKey());
            }
            this.remoteInputsRunner.onRemoteInputCompleted(s);
        }
    }

    @Override
    public final void onAllRemoteInputsCompleted() {
    }

    @Override
    public final void launchNotificationSettings(final Intent intent) {
        if (this.notificationSettingsLaunchListener != null) {
            // Pauses the listener's stream layout before the settings activity starts; this is
            // skipped when no listener is set.
            this.notificationSettingsLaunchListener.module.streamLayout.setPaused(true, true);
        }
        this.activity.startActivity(intent);
    }
}
