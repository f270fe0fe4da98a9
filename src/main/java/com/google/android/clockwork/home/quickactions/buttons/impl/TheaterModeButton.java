/*
 * Quick-actions toggle that starts theater mode when pressed while off. A click only writes the
 * mode through TheaterModeWriter and, one second later, asks the tray to close. The shown on/off
 * state does not change on click; it follows TheaterModeStateEvent messages delivered through the
 * @Subscribe method. The content description is the same for both states, and getToastResId
 * returns -1 for both.
 */
package com.google.android.clockwork.home.quickactions.buttons.impl;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.customizables.assettype.CwDrawable;
import com.google.android.clockwork.home.customizables.future.quickactions.Assets$Drawables;
import com.google.android.clockwork.home.events.TheaterModeStateEvent;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.quickactions.buttons.framework.OnToggleableClickAction;
import com.google.android.clockwork.home.quickactions.buttons.framework.ToggleableButton;
import com.google.android.clockwork.home.quickactions.buttons.framework.ToggleableButtonUi;
import com.google.android.clockwork.home.screenbrightness.TheaterModeWriter;
import com.google.android.clockwork.home.uimodetray.TrayProxy;

/** Button to turn on theater mode. */
public final class TheaterModeButton extends ToggleableButton{
    /**
     * Bound to the main looper, so the delayed tray close runs on the main thread whichever thread
     * handled the click.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TheaterModeWriter theaterModeWriter;
    public final TrayProxy trayProxy;

    TheaterModeButton(ToggleableButtonUi ui, CwEventLogger logger, TheaterModeWriter theaterModeWriter, TrayProxy trayProxy) {
        super(ui, logger);
        this.theaterModeWriter = theaterModeWriter;
        this.trayProxy = trayProxy;
    }

    @Override
    protected final CwDrawable getIconId() {
        return Assets$Drawables.CUSTOMIZABLE_QUICKACTIONS_THEATERMODE_BUTTON;
    }

    @Override
    protected final OnToggleableClickAction getOnToggleableClickAction() {
        return new OnToggleableClickAction() {

            @Override
            protected final void onClick(boolean z) {
                // An off-to-on click has z true. A click while already on cannot turn the mode off
                // here and only logs an error.
                if (z) {
                    theaterModeWriter.startTheaterMode();
                    // The tray closes 1000 ms after theater mode is started rather than at the
                    // same moment.
                    handler.postDelayed(() -> trayProxy.requestCloseTray(true), 1000L);
                } else {
                    Log.e("TheaterModeButton", "Not possible to click on button while already on");
                }
            }

            @Override
            protected final Counter getOnClickCounter(boolean z) {
                // Only the turn-on click is counted; null means no counter is logged for the other
                // case.
                return z ? Counter.QUICK_SETTINGS_THEATER_MODE_ON : null;
            }
        };
    }

    @Subscribe
    public final void onTheaterModeStateEvent(TheaterModeStateEvent event) {
        // Button state is set from the event's reported mode, so it stays in sync even when
        // theater mode changes outside this button.
        setButtonIsOn(event.inTheaterMode);
    }

    @Override
    protected final int getContentDescriptionResId(boolean z) {
        return com.google.android.wearable.app.R.string.quicksettings_a11y_theater_mode;
    }

    @Override
    protected final int getToastResId(boolean on) {
        return -1;
    }
}
