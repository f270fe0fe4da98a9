/*
 * Posts ScreenOnEvent and ScreenOffEvent to a UiModeController, listening to screen broadcasts
 * only while screenStateSource reports inactive. attachModeController subscribes
 * ScreenStateAdapter to that source, calls updateReceiver to match the receiver to it, and posts
 * ScreenOffEvent at once if the screen is already off. Each later change on the source calls
 * updateReceiver again. onBusReady unregisters the receiver and unsubscribes the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.google.android.clockwork.sysui.events.ScreenOffEvent;
import com.google.android.clockwork.sysui.events.ScreenOnEvent;

public final class ScreenOnOffModule implements ModeChangeListener {

    private final Context context;
    private final AmbientListener screenListener;
    private final IntentFilter filter;
    private final BroadcastReceiver screenReceiver;
    /**
     * Comes from AmbientSettings.getInstance; its isActive flag decides whether screen broadcasts
     * are listened to.
     */
    private final CardController2 screenStateSource;

    /**
     * Keeps register and unregister from being doubled, since unregistering a receiver that is not
     * registered throws.
     */
    private boolean receiverRegistered;
    public UiModeController callback;

    public ScreenOnOffModule(Activity activity) {
        screenListener = new ScreenStateAdapter(this, 0);
        screenReceiver = new ScreenStateReceiver(this);

        context = activity;

        screenStateSource = AmbientSettings.getInstance(activity);

        filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
    }

    @Override
    public final void onBusReady() {
        if (receiverRegistered) {
            context.unregisterReceiver(screenReceiver);
            receiverRegistered = false;
        }

        screenStateSource.removeListener(screenListener);
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void attachModeController(UiModeController uiModeController) {
        TraceSection initSection = Trace2.begin("ScreenOnOffModule.initialize");
        try {
            // Set first because updateReceiver posts through callback.
            callback = uiModeController;

            screenStateSource.addListener(screenListener);

            updateReceiver();
            PowerManager powerManager = context.getSystemService(PowerManager.class);
            // The receiver reports only later transitions, so an already-off screen is posted
            // here; an interactive screen posts nothing.
            if (!powerManager.isInteractive()) {
                uiModeController.postEvent(ScreenOffEvent.instance);
            }
        } finally {
            Trace2.end(initSection);
        }
    }

    /**
     * Only two transitions act: active and registered unregisters and posts ScreenOnEvent;
     * inactive and unregistered registers. Example: the source turns active while registered, so
     * the receiver is dropped and ScreenOnEvent posted once; a second call finds
     * receiverRegistered false and does nothing.
     */
    public final void updateReceiver() {
        if (screenStateSource.isActive() && receiverRegistered) {

            context.unregisterReceiver(screenReceiver);
            receiverRegistered = false;
            callback.postEvent(ScreenOnEvent.instance);

        } else if (!screenStateSource.isActive() && !receiverRegistered) {
            context.registerReceiver(screenReceiver, filter);
            receiverRegistered = true;
        }
    }


    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
        printer.increaseIndent();
        printer.printlnKeyValue("receiverRegistered", receiverRegistered);
        printer.decreaseIndent();
    }
}
