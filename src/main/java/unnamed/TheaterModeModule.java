/*
 * Tracks the system theater-mode setting and announces it on the UI mode controller's event bus.
 * attachModeController registers with the controller, checks whether the legacy
 * StartTheaterModeService resolves, and registers a content observer for the global setting on the
 * main looper. On R and later it also reads the current value at once. applyTheaterMode posts the
 * state; when the legacy service exists it also broadcasts a touch enable or disable action and
 * tries to start that service. dumpState and produceEvent expose isEnabled.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.clockwork.sysui.events.TheaterModeStateEvent;

public final class TheaterModeModule implements ModeChangeListener {
    public boolean isEnabled = false;
    public final ContentResolver contentResolver;
    private ContentObserver theaterModeObserver;
    private final Activity activity;
    private final Shim metrics;
    private UiModeController eventBus;
    boolean legacyServiceAvailable;
    
    private static final String LOG_TAG = "TheaterModeModule";

    public TheaterModeModule(Activity activity, Shim metrics) {
        this.activity = activity;
        this.metrics = metrics;
        this.contentResolver = activity.getContentResolver();
    }

    @Override
    public final void attachModeController(UiModeController controller) {
        TraceSection section = Trace2.beginSection("TheaterModeModule.initialize");

        try {
            this.eventBus = controller;
            controller.register(this);
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.google.android.apps.wearable.settings", "com.google.android.clockwork.settings.StartTheaterModeService"));
            boolean available;
            // resolveService returns null when no matching service is installed, which selects the
            // path without broadcasts or a service start.
            if (this.activity.getPackageManager().resolveService(intent, 0) != null) {
                available = true;
            } else {
                available = false;
            }

            this.legacyServiceAvailable = available;
            if (available) {
                LogUtil.debug(LOG_TAG, "Using legacy StartTheaterModeService.");
            }

            // Observer callbacks are delivered on the main thread through this handler.
            Handler handler = new Handler(Looper.getMainLooper());
            this.theaterModeObserver = new TheaterModeObserver(this, handler);
            this.contentResolver.registerContentObserver(Settings.Global.getUriFor("theater_mode_on"), false, this.theaterModeObserver);
            // The initial value is read only on R and later; below that, isEnabled keeps its
            // initial false here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                boolean enabled;
                // Only the value 1 counts as on; a missing setting defaults to 0.
                if (Settings.Global.getInt(this.contentResolver, "theater_mode_on", 0) == 1) {
                    enabled = true;
                } else {
                    enabled = false;
                }

                isEnabled = enabled;
                // At startup, applyTheaterMode runs only when theater mode is on; the off state is
                // not posted here.
                if (enabled) {
                    this.applyTheaterMode();
                }
            }
        } finally {
            // Ends the trace section even if registration throws.
            Trace2.endSection(section);
        }

    }

    @Override
    public final void onBusReady() {
        // Unregisters the setting observer when this callback fires; the field is null if attach
        // never ran.
        ContentObserver observer = this.theaterModeObserver;
        if (observer != null) {
            this.contentResolver.unregisterContentObserver(observer);
        }

    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
        printer.increaseIndent();
        printer.printKeyValue("inTheaterMode", isEnabled);
        printer.newline();
        printer.decreaseIndent();
    }

    public final void applyTheaterMode() {
        LogUtil.info(LOG_TAG, "Theater mode changed, isEnabled : " + isEnabled);
        eventBus.postEvent(produceEvent());
        if (legacyServiceAvailable) {
            Intent intent;
            // Touch is enabled when theater mode is off and disabled when it is on.
            if (true != isEnabled) {
                intent = new Intent("com.google.android.wearable.home.action.ENABLE_TOUCH");
            } else {
                intent = new Intent("com.google.android.wearable.home.action.DISABLE_TOUCH");
            }
            activity.sendBroadcast(intent);
            if (isEnabled) {
                metrics.registerObserver(WearEvent.WEAR_HOME_START_THEATER_MODE_SERVICE_ATTEMPT);
                intent = new Intent();
                intent.setComponent(new ComponentName("com.google.android.apps.wearable.settings", "com.google.android.clockwork.settings.StartTheaterModeService"));
                
                try {
                    // startService can throw IllegalStateException; the failure is logged and
                    // counted rather than propagated.
                    activity.startService(intent);
                } catch (IllegalStateException e) {
                    LogUtil.warnWithThrowable(LOG_TAG, e, "Could not start StartTheaterModeService");
                    metrics.registerObserver(WearEvent.WEAR_HOME_START_THEATER_MODE_SERVICE_FAIL);
                }
            }
        }

    }

    @Producer
    public TheaterModeStateEvent produceEvent() {
        return new TheaterModeStateEvent(isEnabled);
    }
}
