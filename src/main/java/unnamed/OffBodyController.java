/*
 * Keeps the keystore and keyguard in step with on-body detection. onLockStateChanged records lock
 * transitions in a CooldownGate. On unlock it registers a fresh OffBodyCallback with the detector,
 * and while setup is incomplete it also watches for setup completion. On lock it unregisters both,
 * and in every case it appends a LockEvent to a bounded history. When the callback reports
 * off-body, handleOffBody locks the keystore and broadcasts a show-keyguard request to the system
 * UI package. dumpState prints the history and then the detector's state.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import com.google.android.clockwork.system.security.KeyStoreHelper;

import java.util.Iterator;
import java.util.LinkedList;

public final class OffBodyController implements StateDumpable {
    private final Context context;
    public final boolean enabled;
    private final KeyStoreHelper keyStoreHelper;
    private final CooldownGate lockState;
    /**
     * Oldest-first LockEvent history, trimmed at the end of each onLockStateChanged call.
     */
    private final LinkedList lockStateHistory = new LinkedList();
    private final SyncManager metricsLogger;
    /**
     * Replaced on each unlock before it is registered, so it is set whenever that callback calls
     * handleOffBody.
     */
    public OffBodyCallback offBodyCallback;
    public final OffBodyDetector offBodyDetector;
    public final OobeObserver oobeObserver;

    public OffBodyController(Context context, KeyguardManager keyguardManager, OffBodyDetector offBodyDetector, boolean enabled) {
        KeyStoreHelper keyStoreHelper = new KeyStoreHelper();
        // The gate is seeded with the keyguard's lock state at construction.
        CooldownGate cooldownGate = new CooldownGate(keyguardManager.isKeyguardLocked());
        SyncManager instance = SyncManager.getInstance(context);
        this.context = context;
        this.offBodyDetector = offBodyDetector;
        this.keyStoreHelper = keyStoreHelper;
        this.lockState = cooldownGate;
        this.metricsLogger = instance;
        this.oobeObserver = new OobeObserver(context);
        this.enabled = enabled;
    }

    public final void onLockStateChanged(boolean locked, int reason) {
        boolean registerOffBodyDetection;
        // Reason 1 stamps the time and sets enabled to false before the comparison below. An
        // unlock with reason 1 is therefore logged as a repeated value, and a lock with reason 1
        // sets enabled to true as usual.
        if (reason == 1) {
            CooldownGate cooldownGate = this.lockState;
            synchronized (cooldownGate.lock) {
                cooldownGate.lastTimeMs = SystemClock.elapsedRealtime();
                cooldownGate.enabled = false;
            }
        }
        CooldownGate cooldownGate2 = this.lockState;
        // enabled holds the last locked flag. The time is stamped only on a locked-to-unlocked
        // change (previous true, locked false). A repeat of the same value is logged as an error
        // but still stored.
        synchronized (cooldownGate2.lock) {
            boolean previous = cooldownGate2.enabled;
            if (previous && !locked) {
                cooldownGate2.lastTimeMs = SystemClock.elapsedRealtime();
            } else if (previous == locked) {
                LogUtil.error("KeyguardLockState", TimerEvent.appendBoolean(locked, "Consecutive unlock broadcasts with the same value = "));
            }
            cooldownGate2.enabled = locked;
        }
        // Each unlock builds a new callback, so its remembered reading starts unknown and reads as
        // not on-body.
        if (!locked) {
            LogUtil.debugLoggable("KeyGOffBodyController", "registerOffBodyDetection");
            OffBodyCallback offBodyCallback = new OffBodyCallback(this);
            this.offBodyCallback = offBodyCallback;
            registerOffBodyDetection = this.offBodyDetector.register(offBodyCallback);
            // If registration fails, the keystore is locked at once, and the event is recorded
            // with wasSuccessful false.
            if (!registerOffBodyDetection) {
                LogUtil.warn("KeyGOffBodyController", "Failed to register off-body detection, locking keystore");
                this.keyStoreHelper.onDeviceOffBody();
            } else if (!this.oobeObserver.isOobeComplete() && this.enabled) {
                OobeObserver oobeObserver = this.oobeObserver;
                DispatchRunnable3 dispatchRunnable3 = new DispatchRunnable3(this, 15);
                LogUtil.info("KeyGOffBodyController", "OobeObserver: startObservingOobeCompletion. observerRegistered = " + oobeObserver.observerRegistered);
                if (!oobeObserver.isOobeComplete()) {
                    if (!oobeObserver.observerRegistered) {
                        ContentResolver contentResolver = oobeObserver.contentResolver;
                        ContentObserver contentObserver = oobeObserver;
                        contentResolver.registerContentObserver(Settings.System.getUriFor("setup_wizard_has_run"), false, contentObserver);
                        oobeObserver.observerRegistered = true;
                    }
                    oobeObserver.oobeCompleteCallback = dispatchRunnable3;
                }
            }
        } else {
            // Locking stops both detection and setup observation, and the event always counts as
            // successful.
            LogUtil.debugLoggable("KeyGOffBodyController", "unregisterOffBodyDetection AND stopObservingOobeCompletion");
            this.offBodyDetector.unregister();
            this.oobeObserver.stopObservingOobeCompletion();
            registerOffBodyDetection = true;
        }
        // registered is the inverse of locked, so an unlock is recorded as true.
        LockEvent lockEvent = new LockEvent(!locked, registerOffBodyDetection, SystemClock.elapsedRealtime());
        this.lockStateHistory.add(lockEvent);
        // The head is removed once the size reaches 20, so at most 19 entries remain after each
        // call.
        if (this.lockStateHistory.size() >= 20) {
            this.lockStateHistory.pop();
        }
    }

    public final void handleOffBody() {
        boolean shouldLockImmediately;
        // The keystore is told the device is off-body before the keyguard broadcast, whatever the
        // lock-now decision turns out to be.
        this.keyStoreHelper.onDeviceOffBody();
        // Below R, lock-now depends only on the cooldown. On R and later, the callback's stored
        // reading must also be on-body, and that is the reading before the current one: on-body
        // then off-body can lock now, while two off-body readings in a row cannot.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            shouldLockImmediately = this.lockState.isCooldownElapsed();
        } else {
            shouldLockImmediately = this.offBodyCallback.isOnBody() && this.lockState.isCooldownElapsed();
        }
        LogUtil.info("KeyGOffBodyController", TimerEvent.appendBoolean(shouldLockImmediately, "OffBodyEventsHandler: Detected off-body, shouldLockImmediately = "));
        // The broadcast is limited to the system UI package and tagged with this source; lock_now
        // carries the decision made above.
        Intent intent = new Intent("com.google.android.clockwork.action.SHOW_KEYGUARD");
        intent.putExtra("extra_source", "KeyguardOffBodyService");
        intent.putExtra("lock_now", shouldLockImmediately);
        intent.setPackage("com.google.android.apps.wearable.systemui");
        this.context.sendBroadcast(intent);
        this.metricsLogger.unregister(WearEventCode.WEAR_HOME_KEYGUARD_OFFBODY_LOCK);
    }

    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean verbose) {
        // Entries print oldest first, each as its class name with its three fields indented
        // beneath it and a blank line after.
        Iterator it = this.lockStateHistory.iterator();
        while (it.hasNext()) {
            LockEvent lockEvent = (LockEvent) it.next();
            indentingPrinter.println(lockEvent.getClass().getSimpleName());
            indentingPrinter.increaseIndent();
            indentingPrinter.printKeyValue("mRegistered", lockEvent.registered);
            indentingPrinter.printKeyValue("mWasSuccessful", lockEvent.wasSuccessful);
            indentingPrinter.printKeyValue("mElapsedMillis", lockEvent.elapsedMillis);
            indentingPrinter.newline();
            indentingPrinter.decreaseIndent();
        }
        this.offBodyDetector.dumpState(indentingPrinter, verbose);
    }
}
