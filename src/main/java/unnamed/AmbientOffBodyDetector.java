/*
 * Couples an OffBodyDetectionManager with an OffBodyAlarmTimer behind the OffBodyDetector
 * interface. register stores the listener and hands the detector's MultiTargetHolder to the timer.
 * Then, under the manager's lock, it marks the manager registered, registers its receiver, gives
 * it a holder wrapping the timer and binds OnBodyDetectionConnectionlessService. unregister
 * reverses this: it cancels the timer's alarm, clears both callbacks, and under the lock
 * unregisters the receiver, drops the manager's client id from the bound service and unbinds. Both
 * methods first check the manager's isRegistered(), so a second register or unregister in a row
 * changes nothing.
 */
package unnamed;

import com.google.android.gsf.GservicesValue;

import com.google.android.clockwork.common.time.DefaultClock;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.offbody.OnBodyDetectionConnectionlessService;

import java.util.Objects;

public final class AmbientOffBodyDetector implements OffBodyDetector {
    private final OffBodyDetectionManager bodyDetectionManager;
    private final OffBodyAlarmTimer timeoutCallback;
    final MultiTargetHolder ambientController;
    public OffBodyListener callback;

    public AmbientOffBodyDetector(Context context, OffBodyDetectionManager manager) {
        // The clock comes from DefaultClock and is cast, so that instance must be an ElapsedTimes.
        ElapsedTimes clock = (ElapsedTimes) DefaultClock.INSTANCE.get(context);
        GservicesValue key = WearFlags.activityDetectionFalsePositiveThresholdMs;
        Objects.requireNonNull(key);
        // Type 0 makes the provider return the flag's current Long on each get(), so the timer
        // rereads the threshold every time it is reset.
        DependencyProvider thresholdProvider = new DependencyProvider(key, 0);
        OffBodyAlarmTimer alarmTimer = new OffBodyAlarmTimer(context, clock, thresholdProvider);
        this.ambientController = new MultiTargetHolder(this);
        this.bodyDetectionManager = manager;
        this.timeoutCallback = alarmTimer;
    }

    @Override
    public final void unregister() {
        if (!this.bodyDetectionManager.isRegistered()) {
            return;
        }
        OffBodyAlarmTimer alarmTimer = this.timeoutCallback;
        alarmTimer.cancelAlarm();
        // Clearing the timer's callback is what lets a later register pass its one-callback check.
        alarmTimer.callback = null;
        this.callback = null;
        OffBodyDetectionManager manager = this.bodyDetectionManager;
        synchronized (manager.lock) {
            // The flag is tested again inside the lock so only one caller runs the teardown.
            if (manager.registered) {
                manager.registered = false;
                manager.receiver.unregister(manager.context);
                manager.ambientController = null;
                OobeServiceBinder binder = manager.callback;
                if (binder != null) {
                    int i = manager.sourceId;
                    String idName = OffBodyDetectionManager.getIdName(i);
                    Service service = binder.service;
                    LogUtil.debugLoggableFormat("OnBodyDetection", "unregister id[%s]", idName);
                    int index = ((OnBodyDetectionConnectionlessService) service).findClientIndex(i);
                    // -1 means the service holds no client for this id; the error is logged and
                    // the unbind below still runs.
                    if (index == -1) {
                        LogUtil.error("OnBodyDetection", "A client tried to unregister an id not yet registered: id[" + OffBodyDetectionManager.getIdName(i) + "]");
                    } else {
                        ActivityDetectionRequest request = (ActivityDetectionRequest) ((OnBodyDetectionConnectionlessService) service).clients.get(index);
                        ((OnBodyDetectionConnectionlessService) service).disconnectClient(request);
                        ((OnBodyDetectionConnectionlessService) service).clients.remove(index);
                        if (((OnBodyDetectionConnectionlessService) service).clients.isEmpty()) {
                            ((OnBodyDetectionConnectionlessService) service).unregisterAllClients();
                            ((OnBodyDetectionConnectionlessService) service).registered = false;
                        }
                    }
                    // unbindService throws IllegalArgumentException for a connection that is not
                    // bound; that case is ignored.
                    try {
                        manager.context.unbindService(manager.serviceConnection);
                    } catch (IllegalArgumentException ex) { /* ignore */ }
                }
            }
            return;
        }
    }

    @Override
    public final boolean register(OffBodyListener callback) {
        // An already registered detector reports success without storing the new listener.
        if (this.bodyDetectionManager.isRegistered()) {
            return true;
        }
        // Stays true when the manager is found already registered inside the lock, since no bind
        // is attempted then.
        boolean bound = true;
        this.callback = callback;
        OffBodyAlarmTimer alarmTimer = this.timeoutCallback;
        MultiTargetHolder controller = this.ambientController;
        MultiTargetHolder existing = alarmTimer.callback;
        if (existing != null) {
            // The timer accepts a single callback; one still set here makes register throw instead
            // of replacing it.
            throw new IllegalStateException("There is already a callback registered[" + existing.toString() + "] : " + controller);
        }
        // reset rereads the threshold and clears the on-body and timeout state before the alarm is
        // cancelled and the callback installed.
        alarmTimer.reset();
        alarmTimer.cancelAlarm();
        alarmTimer.callback = controller;

        OffBodyDetectionManager manager = this.bodyDetectionManager;
        OffBodyAlarmTimer timer = this.timeoutCallback;
        Objects.requireNonNull(timer);
        // This holder wraps the timer, unlike the one stored on this detector, and is handed to
        // the manager as its ambientController.
        MultiTargetHolder timerController = new MultiTargetHolder(timer);
        synchronized (manager.lock) {
            if (!manager.registered) {
                manager.registered = true;
                manager.ambientController = timerController;
                manager.receiver.register(manager.context);
                Intent intent = new Intent(manager.context, OnBodyDetectionConnectionlessService.class);
                // The result is false only if this call tried
                // to bind and the bind failed.
                bound = manager.context.bindService(intent, manager.serviceConnection, Context.BIND_AUTO_CREATE);
            }
            return bound;
        }
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean z) {
        // The manager's state is printed with the given flag, the timer's always with true, both
        // one level indented.
        printer.println(getClass().getCanonicalName());
        printer.increaseIndent();
        this.bodyDetectionManager.dumpState(printer, z);
        this.timeoutCallback.dumpState(printer, true);
        printer.decreaseIndent();
    }
}
