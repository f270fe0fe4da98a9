/*
 * Turns on-body recognition broadcasts into on/off-body callbacks and registers a client with the
 * on-body detection service. When the service binds, onBodyDetectionConnection adds an
 * ActivityDetectionRequest for this id with the slow and fast intervals. The detection service
 * starts receivers and alarms for its first client, or refreshes its clients later. The receiver
 * passes each broadcast to the listener's detector. It either reports the change at once or holds
 * an off-body report until the state has lasted the threshold, scheduling an alarm to check again.
 * Shared state such as the listener and isRegistered is read under lock.
 */
package com.google.android.clockwork.home.offbody;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.google.android.clockwork.common.content.StatefulBroadcastReceiver;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.offbody.ArOffBodyFalsePositiveListener;
import com.google.android.clockwork.common.offbody.ArOffBodyFalsePositiveDetector;
import com.google.android.clockwork.host.GKeys;
import com.google.android.gsf.GservicesValue;

import unnamed.ActivityDetectionRequest;
import unnamed.OobeServiceBinder;

public final class ArOffBodySourceImpl implements Dumpable {
    /**
     * Required, since the constructor rejects null. Unlike the interval values, it is not used by
     * the shown methods.
     */
    public final Context context;
    /**
     * The fast and slow sampling periods are read as Long on each service connection, so a changed
     * Gservices value applies to the next registration.
     */
    public final GservicesValue detectionIntervalFastMs;
    public final GservicesValue detectionIntervalSlowMs;
    public final int id;
    public ArOffBodyFalsePositiveListener listener;
    /**
     * Guards listener, isRegistered and the clearing of onBodyDetectionBinding across the
     * receiver, the service callbacks and isRegistered().
     */
    public final Object lock = new Object();
    public OobeServiceBinder onBodyDetectionBinding;
    public final ServiceConnection onBodyDetectionConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            OobeServiceBinder binder = (OobeServiceBinder) service;
            if (binder != null) {
                onBodyDetectionBinding = binder;
                OobeServiceBinder binding = onBodyDetectionBinding;
                long slowIntervalMs = (Long) detectionIntervalSlowMs.retrieve();
                long fastIntervalMs = (Long) detectionIntervalFastMs.retrieve();
                // The binder exposes the service object directly, so this only works when the
                // service runs in the same process.
                OnBodyDetectionConnectionlessService detectionService = (OnBodyDetectionConnectionlessService) binding.service;
                LogUtil.logD("OnBodyDetection", "Register id[%s] at slowIntervalMs[%d] and fastIntervalMs[%d]",
                        stringifyId(id), Long.valueOf(slowIntervalMs), Long.valueOf(fastIntervalMs));
                ActivityDetectionRequest client = new ActivityDetectionRequest(
                        detectionService.context, id, slowIntervalMs, fastIntervalMs);
                // Matching is by requestCode, so a reconnect with the same request does not add a
                // duplicate client.
                if (detectionService.findClientIndex(client.requestCode) == -1) {
                    detectionService.clients.add(client);
                }
                // If the service is already running, dynamic intervals make it recompute every
                // client and reschedule its alarm. Otherwise only the new client is connected.
                if (detectionService.registered) {
                    if (detectionService.dynamicIntervalEnabled) {
                        detectionService.resetAllClients();
                        detectionService.scheduleAlarm();
                        return;
                    }
                    detectionService.connectClient(client, false);
                    return;
                }
                // First client: start listening for activity recognition updates.
                if (!detectionService.clients.isEmpty()) {
                    detectionService.registered = true;
                    LogUtil.logD("OnBodyDetection", "Registering receivers");
                    detectionService.receiverRegistrar.register(detectionService.context);
                    detectionService.resetAllClients();
                    detectionService.scheduleAlarm();
                }
            }
        }

        public void onServiceDisconnected(ComponentName name) {
            synchronized (lock) {
                // The binding is dropped only when not registered, so a registered source keeps
                // its reference across a disconnect.
                if (!isRegistered) {
                    onBodyDetectionBinding = null;
                }
            }
        }
    };
    public final StatefulBroadcastReceiver receiver = new StatefulBroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            boolean meetsOffBodyThreshold = false;
            // A missing is_don extra is treated as off-body.
            boolean onBody = intent.getBooleanExtra("is_don", false);
            long lastChangedTimeExtra = intent.getLongExtra("last_changed_time", Long.MAX_VALUE);
            LogUtil.logD("ArOffBodySourceImpl", "onReceive %s, onBody: %s", intent, Boolean.valueOf(onBody));
            synchronized (lock) {
                // The listener is read under lock; with no listener the broadcast is ignored and
                // no state changes.
                ArOffBodyFalsePositiveListener detectorListener = listener;
                if (detectorListener != null) {
                    ArOffBodyFalsePositiveDetector detector = detectorListener.detector;
                    // Any pending re-check alarm is cancelled first, so at most the alarm
                    // scheduled by this broadcast stays pending.
                    detector.cancelAlarm();
                    if (detector.callback == null) {
                        Log.w("ArFalsePositive", "Off-body broadcast received, but no callback was registered.");
                    } else if (!(Boolean) GKeys.AR_OFF_BODY_FALSE_POSITIVE_DETECTION_ENABLED.retrieve()) {
                        detector.callback.onStateChange(!onBody);
                    } else {
                        handled: {
                            if (onBody) {
                                // On-body is reported immediately, with no threshold.
                                detector.callback.onStateChange(false);
                            } else {
                                // Only report off-body once the device has stayed off-body for the threshold.
                                if (detector.hasDetectedActivitySinceRegistration && !detector.lastIsOnBody) {
                                    long timeSinceBootMs = detector.clock.getTimeSinceBootMs();
                                    if (detector.hasDetectedActivitySinceRegistration
                                            && timeSinceBootMs - detector.lastChangedTime >= detector.offBodyThresholdMs) {
                                        meetsOffBodyThreshold = true;
                                    }
                                    if (Log.isLoggable("ArFalsePositive", Log.DEBUG)) {
                                        long lastChangedTime = detector.lastChangedTime;
                                        long offBodyThresholdMs = detector.offBodyThresholdMs;
                                        Log.d("ArFalsePositive", "meetsOffBodyThreshold " + meetsOffBodyThreshold
                                                + ", lastChangedTime " + lastChangedTime
                                                + ", mOffBodyThresholdMs " + offBodyThresholdMs
                                                + ", now " + timeSinceBootMs
                                                + ", comparison " + (lastChangedTime + offBodyThresholdMs)
                                                + " <= " + timeSinceBootMs);
                                    }
                                    if (meetsOffBodyThreshold) {
                                        detector.callback.onStateChange(true);
                                        // Leaving the labelled block skips the re-check alarm,
                                        // because off-body has already been reported.
                                        break handled;
                                    }
                                }
                                if (Log.isLoggable("ArFalsePositive", Log.DEBUG)) {
                                    Log.d("ArFalsePositive",
                                            "Off-body signal received, but did not meet threshold requirements.");
                                }
                                // Re-check once the threshold would have elapsed.
                                AlarmManager alarmManager = detector.alarmManager;
                                long thresholdTime = detector.offBodyThresholdMs + lastChangedTimeExtra;
                                // Elapsed-realtime time matches the since-boot clock and the
                                // change times. When it fires, the alarm runs the detector as its
                                // listener on the detector's handler, shortly after the threshold
                                // from the broadcast's change time has passed.
                                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                                        ArOffBodyFalsePositiveDetector.TIMEOUT_DELAY + thresholdTime,
                                        "ArFalsePositive", detector, detector.handler);
                                detector.isAlarmScheduled = true;
                            }
                        }
                        // The change time is recorded only when the state flips, so
                        // lastChangedTime marks the start of the current run and repeated off-body
                        // broadcasts do not reset it.
                        if (detector.lastIsOnBody != onBody) {
                            detector.lastChangedTime = lastChangedTimeExtra;
                            detector.lastIsOnBody = onBody;
                        }
                        detector.hasDetectedActivitySinceRegistration = true;
                    }
                }
            }
        }

        // These supply StatefulBroadcastReceiver with the permission and the recognition action it
        // is registered for.
        protected String getPermission() {
            return "com.google.android.wearable.permission.DEVICE_ON_BODY_RECOGNITION";
        }

        protected IntentFilter getIntentFilter() {
            return new IntentFilter("com.google.android.wearable.action.DEVICE_ON_BODY_RECOGNITION");
        }
    };
    public boolean isRegistered;

    public ArOffBodySourceImpl(Context context, int id, GservicesValue detectionIntervalSlowMs, GservicesValue detectionIntervalFastMs) {
        if (context == null) {
            // Only the context is checked; null interval values would fail later, when retrieve()
            // is called on connection or in dumpState.
            throw new NullPointerException();
        }
        this.context = context;
        this.id = id;
        this.detectionIntervalSlowMs = detectionIntervalSlowMs;
        this.detectionIntervalFastMs = detectionIntervalFastMs;
    }

    public static String stringifyId(int id) {
        // Any id other than 0, 1 or 2, for example 3 or -1, prints as ID_RADIO_SWITCHER.
        switch (id) {
            case 0: return "ID_UNKNOWN";
            case 1: return "ID_KEYGUARD";
            case 2: return "ID_DYNAMIC_RINGER";
            default: return "ID_RADIO_SWITCHER";
        }
    }

    public void dumpState(IndentingPrintWriter writer, boolean z) {
        writer.println(ArOffBodySourceImpl.class.getCanonicalName());
        writer.increaseIndent();
        // This goes through isRegistered() so the flag is read under lock like every other read.
        writer.printPair("isRegistered", isRegistered());
        writer.printPairLn("GKey Slow Sampling period (ms)", detectionIntervalSlowMs.retrieve());
        writer.printPairLn("GKey Fast Sampling period (ms)", detectionIntervalFastMs.retrieve());
        writer.decreaseIndent();
    }

    public boolean isRegistered() {
        boolean z;
        // Reading under lock makes a write done under the same lock visible to this thread.
        synchronized (lock) {
            z = isRegistered;
        }
        return z;
    }
}
