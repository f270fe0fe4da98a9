/*
 * Fulfils the ActivityStarter contract for heads-up windows with methods that all return without
 * acting. Remote input requests, results, settings launches and completion notices passed to it
 * are dropped.
 */
package com.google.android.clockwork.home.hun;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.RemoteInput;

import com.google.android.clockwork.home.remoteinput.RemoteInputsRunner;
import com.google.android.clockwork.home.stream.ActivityStarter;

public final class HeadsUpNotificationActivityStarter implements ActivityStarter {
    public final void startRemoteInputForResult(RemoteInput remoteInput, Bundle params, RemoteInputsRunner runner) {
    }

    public final void onRemoteInputResult(Intent result) {
    }

    public final void launchNotificationSettings(Intent appIntent) {
    }

    public final void onAllRemoteInputsCompleted() {
    }
}
