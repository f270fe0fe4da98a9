/*
 * Runs off-body detection for the dynamic ringer. onCreate builds the detector. onStartCommand
 * checks a GKeys switch and the intent's enabled extra, then either stops, hands the decision to
 * DynamicRingerUtils, or announces enabled and registers the callback. onDestroy unregisters and
 * announces disabled. Each non-null start intent is completed, which releases any wake lock
 * DynamicRingerOnBodyReceiver took for it.
 */
package com.google.android.clockwork.home.application;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.offbody.OffBodyDetector;
import com.google.android.clockwork.common.offbody.OffBodyDetector$OffBodyCallback;
import com.google.android.clockwork.dynamicringer.DynamicRingerUtils;
import com.google.android.clockwork.home.offbody.ArOffBodyDetector;
import com.google.android.clockwork.home.offbody.ArOffBodySource;
import com.google.android.clockwork.host.GKeys;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class DynamicRingerOnBodyService extends Service {
    /**
     * Assigned in onCreate, so every later lifecycle callback can use it.
     */
    private OffBodyDetector offBodyDetector;
    private final OffBodyDetector$OffBodyCallback detectorCallback = new DynamicRingerOnBodyService$1(this);

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding is not supported.
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        Log.d("DynRingOnBodyService", "onCreate");
        this.offBodyDetector = new ArOffBodyDetector(this, new ArOffBodySource(this, 2, GKeys.ACTIVITY_DETECTION_DYNAMIC_RINGER_INTERVAL_SLOW_MS, GKeys.ACTIVITY_DETECTION_DYNAMIC_RINGER_INTERVAL_FAST_MS));
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Log.isLoggable("DynRingOnBodyService", Log.DEBUG)) {
            String valueOf = String.valueOf(intent);
            Log.d("DynRingOnBodyService", new StringBuilder(String.valueOf(valueOf).length() + 55).append("onStartCommand ").append(valueOf).append(", flags ").append(flags).append(", startId ").append(startId).toString());
        }
        // When this GKeys value is false, the service stops whatever the intent says, even if
        // enabled is true.
        if (!((Boolean) GKeys.ENABLE_DYNAMIC_RINGER_ON_BODY_DETECTION.retrieve()).booleanValue()) {
            stopSelf();
        } else if (intent == null || !intent.hasExtra("enabled")) {
            DynamicRingerUtils.checkDynamicRingerAsyncAndStartService("DynRingOnBodyService", this);
        } else if (!intent.getBooleanExtra("enabled", false)) {
            stopSelf();
        } else {
            sendBroadcast(new Intent("com.google.android.clockwork.home.DYNAMIC_RINGER_ENABLED").putExtra("enabled", true));
            this.offBodyDetector.registerOffBodyDetection(this.detectorCallback);
        }
        // Completed after all three branches, so the wake lock is released even when the service
        // stops itself. For intents that did not come through the receiver, the call simply
        // returns false.
        if (intent != null) {
            DynamicRingerOnBodyReceiver.completeWakefulIntent(intent);
        }
        // After a kill the service restarts with a null intent, handled above.
        return START_STICKY;
    }

    @Override // android.app.Service
    public void onDestroy() {
        Log.d("DynRingOnBodyService", "onDestroy");
        // Runs however the service was started, including after branches that never registered
        // detection.
        this.offBodyDetector.unregisterOffBodyDetection();
        // Listeners always hear enabled=false when the service is destroyed.
        sendBroadcast(new Intent("com.google.android.clockwork.home.DYNAMIC_RINGER_ENABLED").putExtra("enabled", false));
        super.onDestroy();
    }

    @Override // android.app.Service
    protected void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        try {
            IndentingPrintWriter ipw = new IndentingPrintWriter(writer, "  ");
            this.offBodyDetector.dumpState(ipw, true);
            // Flushes the wrapper's writer so that buffered output reaches the dump before
            // returning.
            ipw.writer.flush();
        } catch (Throwable e) {
            String valueOf = String.valueOf(e.getMessage());
            // A null message is shown as the text null; an empty one leaves just the prefix.
            writer.println(valueOf.length() != 0 ? "caught exception while dumping".concat(valueOf) : new String("caught exception while dumping"));
        }
    }
}
