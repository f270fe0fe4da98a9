/*
 * Runs a remote input session for a heads-up notification. The activity binds to the heads-up
 * service when it is created. On each resume or new intent it launches the remote input screen
 * from the intent and passes the reply on to the session. It tears everything down when a
 * "completed" intent arrives, when binding fails, when the input screen returns no data, or on
 * destroy. The finishing flag makes finish run only once and blocks new input launches after
 * teardown.
 */
package com.google.android.clockwork.sysui.mainui.hun.service;

import android.app.RemoteInput;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import unnamed.BaseHeadsUpNotificationRemoteInputActivity;
import unnamed.HeadsUpNotificationBinder;
import unnamed.RemoteInputHelper;
import unnamed.RemoteInputServiceConnection;

public class HeadsUpNotificationRemoteInputActivity extends BaseHeadsUpNotificationRemoteInputActivity {
    /**
     * Once this is true, handleIntent ignores every intent.
     */
    public boolean finishing;
    public ServiceConnection serviceConnection;
    public HeadsUpNotificationBinder session;

    private final void handleIntent(Intent intent) {
        if (intent != null && !this.finishing) {
            if ("completed".equals(intent.getAction())) {
                disconnectAndFinish();
                return;
            }
            // Clearing the stored intent stops a later onResume from launching the same remote
            // input again.
            setIntent(null);
            RemoteInputHelper.startRemoteInput(this, (RemoteInput) intent.getParcelableExtra("remote_input"), intent.getBundleExtra("extras"));
        }
    }

    private final void disconnectAndFinish() {
        HeadsUpNotificationBinder currentSession = this.session;
        if (currentSession != null) {
            currentSession.disconnect();
        }
        ServiceConnection connection = this.serviceConnection;
        // Both references are cleared here, so a second call, for example from onDestroy after a
        // "completed" intent, skips the disconnect and the unbind.
        if (connection != null) {
            unbindService(connection);
            this.serviceConnection = null;
            this.session = null;
        }
        if (!this.finishing) {
            this.finishing = true;
            finish();
        }
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A reply with data is passed on only while the session is active, and otherwise it is
        // dropped. In both cases the activity stays open.
        if (requestCode == 0) {
            if (intent != null) {
                HeadsUpNotificationBinder currentSession = this.session;
                if (currentSession != null && currentSession.active) {
                    currentSession.remoteInputCallback.onResult(intent);
                    return;
                }
                return;
            }
            // A request 0 result with no data ends the session.
            disconnectAndFinish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.serviceConnection = new RemoteInputServiceConnection(this);
        if (!bindService(new Intent(this, HeadsUpNotificationService.class), this.serviceConnection, 0)) {
            disconnectAndFinish();
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        handleIntent(getIntent());
    }

    @Override
    protected final void onDestroy() {
        // Set first so that disconnectAndFinish skips finish while the activity is already being
        // destroyed.
        this.finishing = true;
        disconnectAndFinish();
        super.onDestroy();
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }
}
