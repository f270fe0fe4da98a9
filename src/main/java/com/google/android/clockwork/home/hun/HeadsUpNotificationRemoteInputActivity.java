package com.google.android.clockwork.home.hun;

import android.app.Activity;
import android.app.RemoteInput;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import unnamed.HunBinder;
import unnamed.CompanionUtil;
import unnamed.RemoteInputServiceConnection;

/**
 * The activity used to launch the remote input UI that will provide data back to the
 * hosted notification.
 */
public class HeadsUpNotificationRemoteInputActivity extends Activity {
    public ServiceConnection serviceConnection;
    public HunBinder inputSession;
    /** Whether we are in the process of finishing the remote input session. */
    public boolean finishing;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceConnection = new RemoteInputServiceConnection(this);
        // Call finish if the service has already shut down.
        if (!bindService(
                new Intent().setClassName(
                        this, "com.google.android.clockwork.home.hun.HeadsUpNotificationService"),
                serviceConnection, 0)) {
            // Unbinds, which a failed bind still requires, and finishes the activity.
            releaseSession();
        }
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        // The new intent is handled directly without setIntent, so getIntent still returns the
        // earlier one.
        handleIntent(intent);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // handleIntent clears the intent, so a later resume does nothing until a new intent
        // arrives.
        handleIntent(getIntent());
    }

    @Override
    protected final void onDestroy() {
        // Set before releasing so releaseSession does not call finish() while the activity is
        // already being destroyed.
        finishing = true;
        releaseSession();
        super.onDestroy();
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 is handled; other results are ignored.
        if (requestCode != 0) {
            return;
        }
        // A null result counts as a cancel and ends the session.
        if (data != null) {
            if (inputSession != null) {
                // On success, pass the data back to the remote input holder.
                if (inputSession.remoteInputHandler != null) {
                    inputSession.remoteInputHandler.onRemoteInputResult(data);
                }
            }
        } else {
            // Cancel remote input session.
            releaseSession();
        }
    }

    /**
     * Detaches the session, unbinds from the service and finishes
     * this activity. Call finish only once.
     */
    private final void releaseSession() {
        if (inputSession != null) {
            inputSession.detach();
        }
        if (serviceConnection != null) {
            // Nulling the connection makes later calls skip the unbind, so repeated releases
            // unbind only once.
            unbindService(serviceConnection);
            serviceConnection = null;
            inputSession = null;
        }
        if (!finishing) {
            finishing = true;
            finish();
        }
    }

    private final void handleIntent(Intent intent) {
        if (intent == null || finishing) {
            return;
        }

        // A "completed" action ends the session instead of launching input.
        if ("completed".equals(intent.getAction())) {
            releaseSession();
            return;
        }

        // Clear the intent so it is handled only once.
        setIntent(null);
        CompanionUtil.launchRemoteInput(this,
                (RemoteInput) intent.getParcelableExtra("remote_input"),
                intent.getBundleExtra("extras"));
    }
}
