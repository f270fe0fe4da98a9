/*
 * Registers for device on-body recognition broadcasts and binds to a detection service so that it
 * samples on behalf of this source's id. Each broadcast is fed, under the shared lock, to the
 * false-positive detector held by the current listener, which either reports at once, reports
 * off-body once it has lasted past the threshold, or arms an exact alarm to report it later.
 * register and unregister pair up around the lock-guarded isRegistered flag, and a flag listener
 * re-registers against the other service whenever the connectionless setting changes while
 * registered.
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
import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListenerRegistry;
import com.google.android.gsf.GservicesValue;
import com.google.android.clockwork.host.GKeys;

import googledata.experiments.mobile.wear.features.ArConnectionlessApi;

import com.google.common.base.Preconditions;

/** Source of on/off-body signals from the on-body detection service. */
public final class ArOffBodySource implements Dumpable {
    private static final String TAG = "ArOffBodyProxy";

    // ID this source registers with at the detection service.
    public final int id;

    // How frequently activity recognition requests are made.
    public final GservicesValue<Long> detectionIntervalSlowMs;
    public final GservicesValue<Long> detectionIntervalFastMs;

    /**
     * Guards isRegistered, listener and the binding; the receiver holds it while working on the
     * detector, so unregistration cannot clear the listener partway through a broadcast.
     */
    public final Object lock = new Object();
    private final Context context;

    public boolean isRegistered;
    /**
     * Chooses which service register binds to; refreshed by the flag listener set up in the
     * constructor.
     */
    public boolean isConnectionlessEnabled;
    /**
     * Set once the service connects; unregister only calls the service when this is non-null.
     */
    public OnBodyDetectionBinding onBodyDetectionBinding;
    public ArOffBodySource$ArListener listener;

    /** Receives on-body recognition broadcasts and passes them to the false positive detector. */
    private final StatefulBroadcastReceiver receiver =
            new StatefulBroadcastReceiver() {
                @Override
                protected String getPermission() {
                    return "com.google.android.wearable.permission.DEVICE_ON_BODY_RECOGNITION";
                }

                @Override
                protected IntentFilter getIntentFilter() {
                    return new IntentFilter("com.google.android.wearable.action.DEVICE_ON_BODY_RECOGNITION");
                }

                @Override
                public void onReceive(Context context, Intent intent) {
                    // Is the device on-body or not?
                    boolean isOnBody = intent.getBooleanExtra("is_don", false);
                    // When did the activity change happen (on/off body)
                    long lastChangedTime = intent.getLongExtra("last_changed_time", Long.MAX_VALUE);

                    if (Log.isLoggable(TAG, Log.DEBUG)) {
                        Log.d(TAG, "onReceive " + intent + ", onBody: " + isOnBody);
                    }

                    synchronized (ArOffBodySource.this.lock) {
                        if (listener != null) {
                            ArOffBodyFalsePositiveDetector detector = listener.detector;
                            // Every new broadcast supersedes a pending alarm, so an on-body signal
                            // inside the waiting window prevents the delayed off-body report.
                            detector.cancelAlarm();
                            if (detector.callback != null) {
                                // The flag is read on every broadcast, so switching it applies
                                // without re-registering.
                                if (!(Boolean) GKeys.AR_OFF_BODY_FALSE_POSITIVE_DETECTION_ENABLED
                                        .retrieve()) {
                                    // Legacy behavior, just reverse signal for callback.
                                    detector.callback.onStateChange(!isOnBody);
                                } else {
                                    // Report on-body right away. Off-body is reported only once it
                                    // has lasted past the threshold, otherwise an alarm reports it
                                    // later unless another signal arrives first.
                                    if (isOnBody) {
                                        detector.callback.onStateChange(false);
                                    } else {
                                        boolean meetsOffBodyThreshold = false;
                                        // The threshold is only tested when the previous signal
                                        // was already off-body; the first off-body after on-body,
                                        // or after registration, falls through to the alarm.
                                        // Example: threshold 60000 ms, previous change at 1000 ms
                                        // since boot and now 70000 ms gives 69000 >= 60000, so
                                        // off-body is reported at once.
                                        if (detector.hasDetectedActivitySinceRegistration
                                                && !detector.lastIsOnBody) {

                                            long now = detector.clock.getTimeSinceBootMs();

                                            // Off-body must have lasted at least the threshold.
                                            if (detector.hasDetectedActivitySinceRegistration) {
                                                meetsOffBodyThreshold =
                                                        now - detector.lastChangedTime
                                                                >= detector.offBodyThresholdMs;
                                            }

                                            if (Log.isLoggable(ArOffBodyFalsePositiveDetector.TAG, Log.DEBUG)) {
                                                Log.d(
                                                        ArOffBodyFalsePositiveDetector.TAG,
                                                        "meetsOffBodyThreshold "
                                                                + meetsOffBodyThreshold
                                                                + ", lastChangedTime "
                                                                + detector.lastChangedTime
                                                                + ", mOffBodyThresholdMs "
                                                                + detector.offBodyThresholdMs
                                                                + ", now "
                                                                + now
                                                                + ", comparison "
                                                                + (detector.lastChangedTime
                                                                + detector.offBodyThresholdMs)
                                                                + " <= "
                                                                + now);
                                            }
                                        }

                                        if (meetsOffBodyThreshold) {
                                            // This is likely not a false positive. Let's declare
                                            // off-body.
                                            detector.callback.onStateChange(true);
                                        } else {
                                            // Report off-body from the alarm unless another signal
                                            // arrives first.
                                            if (Log.isLoggable(ArOffBodyFalsePositiveDetector.TAG, Log.DEBUG)) {
                                                Log.d(
                                                        ArOffBodyFalsePositiveDetector.TAG,
                                                        "Off-body signal received, but did not meet threshold requirements.");
                                            }
                                            // The wakeup alarm is set on the elapsed realtime
                                            // clock at this broadcast's change time plus threshold
                                            // plus TIMEOUT_DELAY; a change at 1000 ms with a 60000
                                            // ms threshold fires at 71000 ms. The detector's
                                            // handler runs the alarm callback on the main looper.
                                            detector.alarmManager.setExact(
                                                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                                                    detector.offBodyThresholdMs
                                                            + lastChangedTime
                                                            + ArOffBodyFalsePositiveDetector.TIMEOUT_DELAY,
                                                    ArOffBodyFalsePositiveDetector.TAG,
                                                    detector,
                                                    detector.handler);
                                            // Recorded so cancelAlarm only calls AlarmManager when
                                            // an alarm is pending.
                                            detector.isAlarmScheduled = true;
                                        }
                                    }

                                    // Remember when the on/off-body state last changed.
                                    if (detector.lastIsOnBody != isOnBody) {
                                        // Only a real transition moves the reference time, so
                                        // repeated off-body broadcasts keep measuring from the
                                        // first off-body change.
                                        detector.lastChangedTime = lastChangedTime;
                                        detector.lastIsOnBody = isOnBody;
                                    }

                                    // The threshold check needs at least one signal since
                                    // registration to use lastChangedTime as reference.
                                    detector.hasDetectedActivitySinceRegistration = true;
                                }
                            } else {
                                // Reached when a listener is set but its detector has no callback;
                                // the broadcast is dropped.
                                Log.w(
                                        ArOffBodyFalsePositiveDetector.TAG,
                                        "Off-body broadcast received, but no callback was registered.");
                            }
                        }
                    }
                }
            };

    private final ServiceConnection onBodyDetectionConnection =
            new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The binder is cast to the service's own binding type, which relies on a
                    // local binder from the same process.
                    OnBodyDetectionBinding binding = (OnBodyDetectionBinding) service;
                    if (binding != null) {
                        onBodyDetectionBinding = binding;
                        // Passes this source's id and the slow and fast sampling intervals as they
                        // stand at connect time.
                        onBodyDetectionBinding.register(
                                id,
                                (Long) detectionIntervalSlowMs
                                        .retrieve(),
                                (Long) detectionIntervalFastMs
                                        .retrieve());
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    synchronized (lock) {
                        // While still registered the binding is kept, so unregister can still tell
                        // the service to drop this id.
                        if (!isRegistered) {
                            onBodyDetectionBinding = null;
                        }
                    }
                }
            };

    /**
     * Attempt to register for updates.
     *
     * @return boolean False if binding to the detection service failed, true otherwise.
     */
    public boolean register(ArOffBodySource$ArListener listener) {
        boolean result = true;

        synchronized (lock) {
            // A second register while already registered returns true and keeps the earlier
            // listener.
            if (!isRegistered) {
                // Flag and listener are set before the receiver goes live, so a broadcast arriving
                // right away finds the detector.
                isRegistered = true;
                this.listener = listener;
                receiver.register(context);

                Intent requestIntent;
                // The connectionless variant is bound by class name rather than by class
                // reference.
                if (!isConnectionlessEnabled) {
                    requestIntent = new Intent(context, OnBodyDetectionService.class);
                } else {
                    requestIntent = new Intent().setClassName(context, "com.google.android.clockwork.home.offbody.OnBodyDetectionConnectionlessService");
                }

                // BIND_AUTO_CREATE creates the service if it is not running; the bind result is
                // what the caller gets back.
                result = context.bindService(requestIntent, onBodyDetectionConnection, Context.BIND_AUTO_CREATE);
            }
        }

        return result;
    }

    public void unregister() {
        synchronized (lock) {
            if (isRegistered) {
                isRegistered = false;
                receiver.unregister(context);
                // Cleared under the lock, so a broadcast handled after this finds no listener and
                // is ignored.
                listener = null;

                if (onBodyDetectionBinding != null) {
                    onBodyDetectionBinding.unregister(id);
                    // unbindService throws IllegalArgumentException when the connection is not
                    // bound; that case is ignored here.
                    try {
                        context.unbindService(onBodyDetectionConnection);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            }
        }
    }

    public boolean isRegistered() {
        synchronized (lock) {
            return isRegistered;
        }
    }

    public ArOffBodySource(
            Context context,
            final int id,
            GservicesValue<Long> detectionIntervalSlowMs,
            GservicesValue<Long> detectionIntervalFastMs) {
        // A null context is rejected before any field is set.
        this.context = (Context) Preconditions.checkNotNull(context);
        this.id = id;
        this.detectionIntervalSlowMs = detectionIntervalSlowMs;
        this.detectionIntervalFastMs = detectionIntervalFastMs;
        // Captures the connectionless flag once; the listener below keeps it current.
        isConnectionlessEnabled = ArConnectionlessApi.enabled();

        ((PhenotypeFlagListenerRegistry) PhenotypeFlagListenerRegistry.INSTANCE.get(context))
                .addListener(
                        () -> {
                            boolean currentValue = ArConnectionlessApi.enabled();
                            // Only a real change of the flag triggers re-registration.
                            if (currentValue != isConnectionlessEnabled) {
                                isConnectionlessEnabled = currentValue;
                                // Java monitors are reentrant, so unregister and register can take
                                // the lock again here; holding it across both keeps a broadcast
                                // from running between them.
                                synchronized (lock) {
                                    if (isRegistered) {
                                        // Saved before unregister clears it and passed back, so
                                        // the same detector keeps receiving broadcasts after the
                                        // switch.
                                        ArOffBodySource$ArListener listener = this.listener;
                                        unregister();
                                        this.register(listener);
                                    }
                                }
                            }
                        });
    }

    @Override
    public void dumpState(IndentingPrintWriter pw, boolean verbose) {
        pw.println(this.getClass().getCanonicalName());
        pw.increaseIndent();

        pw.printPair("isRegistered", isRegistered());
        // The sampling periods are read live, so the dump shows current settings rather than the
        // values sent when the service connected.
        pw.printPairLn(
                "GKey Slow Sampling period (ms)",
                detectionIntervalSlowMs.retrieve());
        pw.printPairLn(
                "GKey Fast Sampling period (ms)",
                detectionIntervalFastMs.retrieve());

        pw.decreaseIndent();
    }

    /**
     * Maps the known client ids to names; any other id is returned as its decimal string, for
     * example 7 gives "7".
     */
    public static String stringifyId(int id) {
        switch (id) {
            case 0:
                return "ID_UNKNOWN";
            case 1:
                return "ID_KEYGUARD";
            case 2:
                return "ID_DYNAMIC_RINGER";
            case 3:
                return "ID_RADIO_SWITCHER";
            case 4:
                return "ID_FITNESS";
            default:
                return Integer.toString(id);
        }
    }
}
