/*
 * Ties off-body detection to the keyguard. Each keyguard change updates the shared lock state
 * under its lock. When the keyguard is hidden, the detector is registered with one fixed callback;
 * when it is showing, the detector is unregistered, and a failed registration tells the keystore
 * helper the device is off body. Each change also appends a LockEvent to a bounded history, which
 * dumpState prints ahead of the detector's own state.
 */
package com.google.android.clockwork.home.offbody;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.offbody.OffBodyDetector;
import com.google.android.clockwork.common.offbody.OffBodyDetector$OffBodyCallback;
import com.google.android.clockwork.system.security.KeyStoreHelper;

import unnamed.LockEvent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** Sets up off-body detection while keyguard is unlocked. */
public final class KeyguardOffBodyServiceController implements Dumpable {
    private static final String TAG = "KeyGOffBodyController";

    /** The limit at which the oldest entry of registrationEvents is dropped. */
    private static final int REGISTRATION_EVENT_LOG_SIZE = 20;

    public final Context context;
    public final OffBodyDetector offBodyDetector;
    public final KeyStoreHelper keyStoreHelper;
    public final KeyguardLockState keyguardLockState;
    public final CwEventLogger cwEventLogger;

    /** A log of registration event information. */
    private final LinkedList<LockEvent>
            registrationEvents = new LinkedList<>();

    public final List lockingListeners = new ArrayList<>();
    public KeyguardOffBodyServiceController(
            Context context, KeyguardManager keyguardManager, OffBodyDetector offBodyDetector) {
        // Seeds the lock state with whether the keyguard is locked at construction, and uses the
        // logger instance obtained for this context.
        this(
                context,
                offBodyDetector,
                new KeyStoreHelper(),
                new KeyguardLockState(keyguardManager.isKeyguardLocked()),
                CwEventLogger.getInstance(context));
    }

    private KeyguardOffBodyServiceController(
            Context context,
            OffBodyDetector detector,
            KeyStoreHelper keyStoreHelper,
            KeyguardLockState keyguardLockState,
            CwEventLogger cwEventLogger) {
        this.context = context;
        this.offBodyDetector = detector;
        this.keyStoreHelper = keyStoreHelper;
        this.keyguardLockState = keyguardLockState;
        this.cwEventLogger = cwEventLogger;
    }

    /**
     * Built once per controller, so every registration hands the detector the same callback
     * object.
     */
    private final OffBodyDetector$OffBodyCallback offBodyCallback = new OffBodyLockCallback(this);
    public void onKeyguardChanged(boolean showing, int reason) {
        // Reason 1 stamps the unlock time and clears isLocked first. Because isLocked is then
        // false, the block below does not stamp the time again, and isLocked still ends up equal
        // to showing.
        if (reason == 1) {
            synchronized (keyguardLockState.stateLock) {
                keyguardLockState.lastUnlockedMs = SystemClock.elapsedRealtime();
                keyguardLockState.isLocked = false;
            }
        }

        synchronized (keyguardLockState.stateLock) {
            // The unlock time is stamped only on a locked-to-hidden transition, so repeated hidden
            // reports keep the earlier time.
            if (keyguardLockState.isLocked && !showing) {
                keyguardLockState.lastUnlockedMs = SystemClock.elapsedRealtime();
            }
            keyguardLockState.isLocked = showing;
        }

        // Starts true so the showing path, which only unregisters, records a successful event.
        boolean success = true;
        if (!showing) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "registerOffBodyDetection");
            }
            success = offBodyDetector.registerOffBodyDetection(offBodyCallback);
            if (!success) {
                Log.e(TAG, "Failed to register off-body detection, locking keystore");
                // With no detection running, the helper is told the device is off body at once
                // rather than waiting for a report.
                keyStoreHelper.onDeviceOffBody();
            }
        } else {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "unregisterOffBodyDetection");
            }
            // Runs on every showing report, even if the last registration failed.
            offBodyDetector.unregisterOffBodyDetection();
        }

        // Log registration events for debugging logs.
        registrationEvents.add(
                new LockEvent(
                        !showing, success, SystemClock.elapsedRealtime()));
        // Trimming after the add means at most 19 events stay stored: adding the 20th brings the
        // size to 20, which pops the oldest.
        if (registrationEvents.size() >= REGISTRATION_EVENT_LOG_SIZE) {
            registrationEvents.pop();
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean verbose) {
        // Events print in the order the keyguard changes arrived, oldest first.
        for (LockEvent event : registrationEvents) {
            writer.println(event.getClass().getSimpleName());
            writer.increaseIndent();
            writer.printPair("mRegistered", event.registered);
            writer.printPair("mWasSuccessful", event.wasSuccessful);
            writer.printPair("mElapsedMillis", event.elapsedMillis);
            writer.print("\n");
            writer.decreaseIndent();
        }

        offBodyDetector.dumpState(writer, verbose);
    }
}
