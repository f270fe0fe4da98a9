/*
 * Quick-actions toggle that turns on touch lock (wet mode) when pressed while off. A click
 * schedules work on the main thread: after 500 ms it asks the tray to close, then emits
 * WetModeOnEvent on the ModuleBus for other modules to act on. The button's displayed state is not
 * set by the click; it follows WetModeStateEvent messages received through the @Subscribe method.
 * Only the turn-on click logs a counter.
 */
package com.google.android.clockwork.home.quickactions.buttons.impl;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.customizables.assettype.CwDrawable;
import com.google.android.clockwork.home.customizables.future.quickactions.Assets$Drawables;
import com.google.android.clockwork.home.events.WetModeOnEvent;
import com.google.android.clockwork.home.events.WetModeStateEvent;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.quickactions.buttons.framework.OnToggleableClickAction;
import com.google.android.clockwork.home.quickactions.buttons.framework.ToggleableButton;
import com.google.android.clockwork.home.quickactions.buttons.framework.ToggleableButtonUi;
import com.google.android.clockwork.home.uimodetray.TrayProxy;

/** Button that fires {@link WetModeOnEvent} when pressed. */
public final class TouchLockButton extends ToggleableButton {
    /**
     * Main-looper handler, so the delayed close and the bus emit run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TrayProxy trayProxy;
    public final ModuleBus moduleBus;

    TouchLockButton(ToggleableButtonUi ui, CwEventLogger logger, TrayProxy trayProxy, ModuleBus moduleBus) {
        super(ui, logger);
        this.trayProxy = trayProxy;
        this.moduleBus = moduleBus;
    }

    @Override
    protected final CwDrawable getIconId() {
        return Assets$Drawables.CUSTOMIZABLE_QUICKACTIONS_IC_TOUCHLOCK;
    }

    @Override
    protected final OnToggleableClickAction getOnToggleableClickAction() {
        return new OnToggleableClickAction() {

            @Override
            protected final void onClick(boolean on) {
                // Clicking while already on has no turn-off path; it only logs an error.
                if (on) {
                    handler.postDelayed(() -> {
                        // The tray close is requested before the event is emitted, and both wait
                        // the full 500 ms. Wet mode is therefore not requested until after that
                        // delay.
                        trayProxy.requestCloseTray(true);
                        moduleBus.emit(WetModeOnEvent.INSTANCE);
                    }, 500L);
                } else {
                    Log.e("TouchLockButton", "Not possible to click on button while already on");
                }
            }

            @Override
            protected final Counter getOnClickCounter(boolean on) {
                // Returns null for the off case, so only turning on is counted.
                return on ? Counter.QUICK_SETTINGS_TOUCH_LOCK_ON : null;
            }
        };
    }

    @Subscribe
    public final void onWetModeStateEvent(WetModeStateEvent event) {
        // The on state mirrors the latest reported wet-mode state, whatever triggered the change.
        setButtonIsOn(event.inWetMode);
    }

    @Override
    protected final int getContentDescriptionResId(boolean on) {
        return com.google.android.wearable.app.R.string.quicksettings_a11y_touch_lock;
    }

    @Override
    protected final int getToastResId(boolean on) {
        return -1;
    }
}
