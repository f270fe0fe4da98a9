/*
 * Forwards every change to the brightness mode setting to its module, which starts a new read;
 * self-notifications are accepted, so writes made by this process trigger a read too.
 */
package com.google.android.clockwork.home.module.brightnessmode;

import android.database.ContentObserver;
import android.os.Handler;

final class BrightnessModeObserver extends ContentObserver {
    private final BrightnessModeModule module;

    BrightnessModeObserver(BrightnessModeModule module, Handler handler) {
        super(handler);
        this.module = module;
    }

    @Override
    public final void onChange(boolean selfChange) {
        module.readBrightnessMode();
    }

    @Override
    public final boolean deliverSelfNotifications() {
        return true;
    }
}
