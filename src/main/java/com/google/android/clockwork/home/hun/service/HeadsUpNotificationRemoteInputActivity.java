/*
 * Runs remote input for a heads-up notification, bound to HeadsUpNotificationService through
 * HunRemoteInputServiceConnection. onCreate binds and registers three result launchers, types 1 to
 * 3, that share launchCallback. Each intent from onResume or onNewIntent is run once, then picks
 * the general, text, keyboard or voice input by its launch type. Results reach inputSession
 * through onActivityResult. closeSession unbinds and finishes, and a "completed" intent, an empty
 * result or onDestroy can call it.
 */
package com.google.android.clockwork.home.hun.service;

import android.app.RemoteInput;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import unnamed.CompanionUtil;
import unnamed.HunLocalBinder;
import unnamed.HunRemoteInputServiceConnection;
import unnamed.InjectableActivityWithFlag;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.LogUtil;
import com.google.common.base.Preconditions;
import unnamed.HeadsUpVoiceResultCallback;
import unnamed.RemoteInputLauncherFactory;
import unnamed.TimerEvent;
import unnamed.VoiceResultCallback;

public class HeadsUpNotificationRemoteInputActivity extends InjectableActivityWithFlag {
    /**
     * Once true, handleIntent ignores every intent and closeSession no longer calls finish().
     */
    public boolean finishing;
    /**
     * Null until set from outside this class. It stays null while unbound, and closeSession clears
     * it.
     */
    public HunLocalBinder inputSession;
    public ServiceConnection serviceConnection;

    /**
     * Must be non-null before onCreate reaches its register calls, or they throw
     * NullPointerException.
     */
    public RemoteInputLauncherFactory remoteInputLauncher;
    private ActivityResultLauncher textInputLauncher;
    private ActivityResultLauncher keyboardLauncher;
    private ActivityResultLauncher voiceLauncher;
    private final VoiceResultCallback launchCallback = new HeadsUpVoiceResultCallback(this);

    private final void handleIntent(Intent intent) {
        if (intent == null || this.finishing) {
            return;
        }
        if ("completed".equals(intent.getAction())) {
            closeSession();
            return;
        }
        // Clearing the intent makes the next onResume see null and return, so one intent never
        // launches input twice.
        setIntent(null);
        // A missing extra reads as 0 and takes the general path through CompanionUtil.
        int type = intent.getIntExtra("remote_input_launch_type", 0);
        switch (type) {
            case 0:
                CompanionUtil.launchRemoteInput(this, (RemoteInput) intent.getParcelableExtra("remote_input"), intent.getBundleExtra("extras"));
                return;
            case 1:
                ActivityResultLauncher inputLauncher = this.textInputLauncher;
                // Throws NullPointerException if onCreate has not registered this launcher yet.
                Preconditions.checkNotNull(inputLauncher);
                inputLauncher.launch(this.remoteInputLauncher.createInput(1));
                return;
            case 2:
                try {
                    ActivityResultLauncher inputLauncher2 = this.keyboardLauncher;
                    Preconditions.checkNotNull(inputLauncher2);
                    inputLauncher2.launch(this.remoteInputLauncher.createInput(2));
                    return;
                } catch (ActivityNotFoundException e) {
                    LogUtil.errorWithThrowable("HunRemoteInputActivity", e, "No activity available for keyboard intent. Launching general input activity...");
                    // With no activity for the keyboard intent, it falls back to the same general
                    // launch as type 0.
                    CompanionUtil.launchRemoteInput(this, (RemoteInput) intent.getParcelableExtra("remote_input"), intent.getBundleExtra("extras"));
                    return;
                }
            case 3:
                ActivityResultLauncher inputLauncher3 = this.voiceLauncher;
                Preconditions.checkNotNull(inputLauncher3);
                inputLauncher3.launch(this.remoteInputLauncher.createInput(3));
                return;
            default:
                // Any type outside 0 to 3, for example 7, ends in IllegalStateException.
                throw new IllegalStateException(TimerEvent.appendInt(type, "Unexpected remote input launch type: "));
        }
    }

    public final void closeSession() {
        HunLocalBinder hunLocalBinder = this.inputSession;
        if (hunLocalBinder != null) {
            hunLocalBinder.showWindow();
        }
        ServiceConnection serviceConnection = this.serviceConnection;
        // Nulling the connection right after unbinding lets closeSession run again without a
        // second unbindService.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            this.serviceConnection = null;
            this.inputSession = null;
        }
        if (!this.finishing) {
            this.finishing = true;
            finish();
        }
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Only request code 0 is handled here. Any other code goes to the superclass.
        if (requestCode != 0) {
            super.onActivityResult(requestCode, resultCode, resultData);
        } else if (resultData != null) {
            HunLocalBinder hunLocalBinder = this.inputSession;
            if (hunLocalBinder != null) {
                hunLocalBinder.onRemoteInputIntent(resultData);
                return;
            }
            // Result data that arrives while unbound is dropped. The activity stays open.
            return;
        } else {
            // A result with no data ends the session and finishes the activity.
            closeSession();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.serviceConnection = new HunRemoteInputServiceConnection(this);
        if (!bindService(new Intent().setClassName(this, "com.google.android.clockwork.home.hun.service.HeadsUpNotificationService"), this.serviceConnection, 0)) {
            // Even after a failed bind, registration below still runs. androidx needs launchers
            // registered before the activity starts.
            closeSession();
        }
        this.textInputLauncher = this.remoteInputLauncher.register(this, 1, this.launchCallback);
        this.keyboardLauncher = this.remoteInputLauncher.register(this, 2, this.launchCallback);
        this.voiceLauncher = this.remoteInputLauncher.register(this, 3, this.launchCallback);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        handleIntent(getIntent());
    }

    @Override
    protected final void onDestroy() {
        // Setting this first keeps closeSession from calling finish() during destroy, yet it still
        // unbinds.
        this.finishing = true;
        closeSession();
        super.onDestroy();
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }
}
