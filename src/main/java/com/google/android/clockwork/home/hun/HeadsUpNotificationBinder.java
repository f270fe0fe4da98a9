package com.google.android.clockwork.home.hun;

import android.os.Binder;

/**
 * Local binder of the heads-up notification service, through which the launcher passes on the
 * ambient and interactive state of home. The state is written into the alerter, which reads it on
 * every alert; ambient changes are also forwarded to the overlay. With no alerter installed yet the
 * calls do nothing.
 */
public class HeadsUpNotificationBinder extends Binder {
    public HeadsUpNotificationStreamAlerter alerter;

    public final void onEnterAmbient() {
        if (alerter != null) {
            alerter.inAmbient = true;
            alerter.overlayStarter.onEnterAmbient();
        }
    }

    public final void onExitAmbient() {
        if (alerter != null) {
            alerter.inAmbient = false;
            alerter.overlayStarter.onExitAmbient();
        }
    }

    public final void setHomeInteractive(boolean homeInteractive) {
        if (alerter != null) {
            alerter.homeInteractive = homeInteractive;
        }
    }
}
