/*
 * Activity that, as soon as it is created, hands its launching intent to a RemoteIntentTask for
 * remote handling. At the same time it shows a confirmation whose finished listener is a
 * FinishActivityListener bound to this activity.
 */
package com.google.android.clockwork.home.application;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ConfirmationDisplay;
import unnamed.FinishActivityListener;
import unnamed.NamedExecutors;
import unnamed.RemoteIntentHandler;
import unnamed.RemoteIntentTask;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * Hands the intent it was started with off for remote handling.
 */
public class UriRedirectActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        RemoteIntentHandler redirector = (RemoteIntentHandler) RemoteIntentHandler.INSTANCE.get(this);
        RemoteIntentTask task = new RemoteIntentTask(redirector, intent);
        // The task runs on the background executor, wrapped under the name handle_remote_intent,
        // so onCreate shows the confirmation without waiting for the remote handoff.
        TaskExecutors.execute(NamedExecutors.INSTANCE.wrap(TaskExecutors.background(), "handle_remote_intent", 1), task);
        ConfirmationDisplay confirmation = new ConfirmationDisplay();
        confirmation.type = 2;
        confirmation.finishedListener = new FinishActivityListener(this);
        confirmation.showOn(this);
    }
}
