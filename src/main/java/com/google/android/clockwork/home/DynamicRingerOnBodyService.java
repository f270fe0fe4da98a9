/*
 * Turns off-body detection into Dynamic Ringer broadcasts. When the GKey switch is on, a start
 * command carrying enabled=true announces DYNAMIC_RINGER_ENABLED. It also creates an
 * ArOffBodyFalsePositiveDetector, whose callback rebroadcasts each state change as
 * DYNAMIC_RINGER_UPDATE_ON_BODY, and binds to OnBodyDetectionService, which is registered with
 * slow and fast sampling intervals once connected. mIsRegisteredWithOnBodyDetection limits that
 * setup to once per service instance, and onDestroy undoes it and announces enabled=false.
 */
package com.google.android.clockwork.home;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.dynamicringer.DynamicRingerUtils;
import com.google.android.clockwork.home.offbody.ArOffBodyFalsePositiveDetector;
import com.google.android.clockwork.home.offbody.ArOffBodyFalsePositiveDetector$IOffBodyCallback;
import com.google.android.clockwork.home.offbody.OnBodyDetectionService;
import com.google.android.clockwork.host.GKeys;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Service that broadcasts on-body state changes for the Dynamic Ringer.
 */
public class DynamicRingerOnBodyService extends Service {
    private static final String TAG = "DynRingOnBodyService";

    /**
     * Created on first registration and cleared in onDestroy, so it is non-null only while
     * mIsRegisteredWithOnBodyDetection is true.
     */
    public ArOffBodyFalsePositiveDetector mFalsePositiveDetector;
    /**
     * Set before the detector and binding are created, so repeated enabled=true start commands do
     * not register twice; onDestroy reads it to decide what to tear down.
     */
    public boolean mIsRegisteredWithOnBodyDetection;
    /**
     * Filled in by onServiceConnected; it stays null if the binding never connected, and then
     * onDestroy skips unregister and unbind.
     */
    public OnBodyDetectionService mOnBodyDetectionService;

    public final ServiceConnection mOnBodyDetectionConnection = new ServiceConnection() {

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            // The service is stored and registered, with the slow and fast sampling intervals read
            // from GKeys, only when the cast local binder is non-null; the instance is taken from
            // its this$0 field.
            OnBodyDetectionService.LocalBinder localBinder = (OnBodyDetectionService.LocalBinder) service;
            if (localBinder != null) {
                mOnBodyDetectionService = localBinder.this$0;
                mOnBodyDetectionService
                        .register(2,
                                (Long) GKeys.ACTIVITY_DETECTION_DYNAMIC_RINGER_INTERVAL_SLOW_MS
                                        .retrieve(),
                                (Long) GKeys.ACTIVITY_DETECTION_DYNAMIC_RINGER_INTERVAL_FAST_MS
                                        .retrieve());
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // The reference is cleared only when not registered; while registered it is kept, so
            // onDestroy can still call unregister(2) on it.
            if(!mIsRegisteredWithOnBodyDetection) {
                mOnBodyDetectionService = null;
            }
        }
    };

    public final ArOffBodyFalsePositiveDetector$IOffBodyCallback mDetectorCallback =
            new ArOffBodyFalsePositiveDetector$IOffBodyCallback() {

                @Override
                public final void onStateChange(boolean offBody) {
                    if (Log.isLoggable(TAG, Log.DEBUG)) {
                        Log.d(TAG, new StringBuilder(21).append("onStateChange : ")
                                .append(offBody).toString());
                    }
                        // on_body is the inverse of the callback flag: offBody true sends on_body
                        // false, and offBody false sends on_body true.
                        Intent intent = new Intent(
                                "com.google.android.clockwork.home.DYNAMIC_RINGER_UPDATE_ON_BODY")
                                      .putExtra("on_body", !offBody);

                        sendBroadcast(intent);
                }
            };

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            String s = String.valueOf(intent);
            Log.d(TAG, new StringBuilder(55 + String.valueOf(s).length())
                    .append("onStartCommand ")
                    .append(s).append(", flags ").append(flags)
                    .append(", startId ").append(startId).toString());
        }

        // With the GKey switch off, the service stops itself whatever the intent says.
        if (!(Boolean) GKeys.ENABLE_DYNAMIC_RINGER_ON_BODY_DETECTION.retrieve()) {
            stopSelf();
        } else {
            // A null intent, or one without an enabled extra, falls to the last branch below.
            if (intent != null && intent.hasExtra("enabled")) {
                boolean enabled = intent.getBooleanExtra("enabled", false);
                if (!enabled) {
                    stopSelf();
                } else {
                    // Sent on every enabled=true command, even when the service is already
                    // registered.
                    sendBroadcast(new Intent("com.google.android.clockwork.home.DYNAMIC_RINGER_ENABLED")
                            .putExtra("enabled", true));

                    if (!mIsRegisteredWithOnBodyDetection) {
                        mIsRegisteredWithOnBodyDetection = true;
                        mFalsePositiveDetector = new ArOffBodyFalsePositiveDetector(TAG,
                                new DefaultClock(),
                                (Long) GKeys.ACTIVITY_DETECTION_FALSE_POSITIVE_THRESHOLD_MS.retrieve());
                        // The detector callback is in place before the bind, so it exists before
                        // onServiceConnected registers with OnBodyDetectionService; bind flag 1 is
                        // Context.BIND_AUTO_CREATE.
                        mFalsePositiveDetector.registerCallback(this, mDetectorCallback);

                        // Bind to the on body detection service found in the same application
                        bindService(new Intent(this, OnBodyDetectionService.class),
                                mOnBodyDetectionConnection, 1);
                    }
                }
            } else {
                // Requests without an enabled extra, including a null intent, are handed to
                // DynamicRingerUtils together with this service and its tag.
                DynamicRingerUtils.checkDynamicRingerAsyncAndStartService(TAG, this);
            }
        }

        // Runs after every branch, including the stopSelf ones, for any non-null intent.
        if (intent != null) {
          DynamicRingerOnBodyReceiver.completeWakefulIntent(intent);
        }
        // 1 is START_STICKY, so the system may restart the service with a null intent, which then
        // takes the DynamicRingerUtils branch.
        return 1;
    }

    @Override
    public IBinder onBind(Intent intent) {
       // Binding is not supported; the service is driven only through start commands.
       return null;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        // Teardown mirrors setup: the callback is removed and the detector dropped, then
        // unregister(2) and unbind run only if the service had connected. An
        // IllegalArgumentException from unbindService is swallowed.
        if (mIsRegisteredWithOnBodyDetection) {
            mIsRegisteredWithOnBodyDetection = false;
            mFalsePositiveDetector.unregisterCallback(this, mDetectorCallback);
            mFalsePositiveDetector = null;

            if (mOnBodyDetectionService != null) {
                mOnBodyDetectionService.unregister(2);
                try {
                    unbindService(mOnBodyDetectionConnection);
                } catch (IllegalArgumentException ignored) {
                    // Service not registered
                }
            }
        }
        // enabled=false is broadcast on every destroy, even if registration never happened.
        sendBroadcast(new Intent("com.google.android.clockwork.home.DYNAMIC_RINGER_ENABLED")
                .putExtra("enabled", false));
        super.onDestroy();
    }

    @Override
    protected void dump(FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        // Any Throwable thrown while dumping is caught and reported as one line on printWriter,
        // with the exception message appended when it is non-empty.
        try {
            IndentingPrintWriter ipw = new IndentingPrintWriter(printWriter, "  ");

            ipw.println("Service is currently registered for on-body detection: "
                    + mIsRegisteredWithOnBodyDetection);
            ipw.printPairLn("GKey Slow Sampling period (ms)",
                    GKeys.ACTIVITY_DETECTION_DYNAMIC_RINGER_INTERVAL_SLOW_MS.retrieve());
            ipw.printPairLn("GKey Fast Sampling period (ms)",
                    GKeys.ACTIVITY_DETECTION_DYNAMIC_RINGER_INTERVAL_FAST_MS.retrieve());
            mFalsePositiveDetector.dumpState(ipw, true);
            ipw.mWriter.flush();
        } catch (Throwable e) {
            String valueOf = String.valueOf(e.getMessage());
            printWriter.println(valueOf.length() != 0 ? "caught exception while dumping".concat(valueOf) : new String("caught exception while dumping"));
        }
    }
}
