/*
 * Runs the retail attract loop and keeps a timeout around ambient transitions. An ambient event of
 * type 0 schedules timeoutRunnable after five seconds and holds a partial wake lock for twice that
 * long. Type 2 cancels the timeout and, if the attract loop fell back to broadcasts, sends the
 * finished broadcast. launchRetailAttractLoop starts the attract activity; when none exists, it
 * sends the started broadcast and sets launchedFallback. attachModeController must run first,
 * because it creates timeoutRunnable.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.google.android.clockwork.home.events.AmbientEvent;

import java.util.concurrent.TimeUnit;

public final class AttractModeModule implements ModeChangeListener {
    /**
     * True only between a fallback start broadcast and its matching finish broadcast.
     */
    private boolean launchedFallback = false;
    private final Activity activity;
    private final PowerManager.WakeLock wakeLock;
    private final boolean isLeDevice;
    private Runnable timeoutRunnable;
    private final Handler handler;
    private static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);

    public AttractModeModule(Activity activity, boolean isLeDevice) {
        this.activity = activity;
        this.wakeLock = ((PowerManager) this.activity.getSystemService(Context.POWER_SERVICE)).newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
       "retail:AttractModeModule");
        this.isLeDevice = isLeDevice;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onBusReady() {
        try {
            wakeLock.release();
        } catch (RuntimeException e) {
            // The wake lock may not be held.
        }

        // Removing the pending timeout keeps it from firing after the host has stopped this
        // module.
        handler.removeCallbacks(timeoutRunnable);
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void attachModeController(UiModeController uiModeController) {
        TraceSection t = Trace2.begin("AttractModeModule.initialize");

        try {
            // Created here rather than in the constructor, so attach must come before any ambient
            // event that posts it.
            this.timeoutRunnable = new TaskRunner(this, 5);
            uiModeController.register(this);
        } finally {
            Trace2.end(t);
        }
    }

    public final void launchRetailAttractLoop() {
        Intent intent = new Intent();
        intent.setAction("com.google.android.apps.wearable.retailattractloop");
        intent.putExtra("RETAIL_ATTRACT_IS_LE_DEVICE", isLeDevice);
        try {
            activity.startActivity(intent);
            // Applied right after startActivity, so the move into the attract loop uses a fade.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (ActivityNotFoundException e) {
            LogUtil.info("AttractModeModule",
                    "Couldn't find a retail attract loop.  Running events ourselves");

            Intent dreamIntent = new Intent("com.google.android.clockwork.home.retail.action.STARTED_RETAIL_DREAM");
            activity.sendBroadcast(dreamIntent);
            this.launchedFallback = true;
        }
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
    }

    @Subscriber
    public void onAmbientEvent(AmbientEvent event) {
        switch(event.type) {
            case 0:
                // Worked number: TIMEOUT_MS is 5000, so the runnable fires after 5000 ms. The wake
                // lock is held for 10000 ms, outlasting it and keeping the CPU awake until it
                // runs.
                handler.postDelayed(timeoutRunnable, TIMEOUT_MS);
                wakeLock.acquire(TIMEOUT_MS + TIMEOUT_MS);
                break;
            case 2:
                handler.removeCallbacks(timeoutRunnable);
                // The finish broadcast goes out only if the fallback start was sent, and resetting
                // the flag limits it to one per start.
                if (launchedFallback) {
                    Intent dreamIntent = new Intent("com.google.android.clockwork.home.retail.action.FINISHED_RETAIL_DREAM");
                    activity.sendBroadcast(dreamIntent);
                    launchedFallback = false;
                }
                break;
            default:
                break;
        }
    }
}
