/*
 * The same adapter for the time-format setting: invoke casts its argument to a SettingResult and
 * queues maybeUpdateWatchTimeFormat on the listener's background executor.
 */
package com.google.android.clockwork.wcs.phonesettings;

import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.libraries.wear.protogen.manager.SettingResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimeFormatSettingListener implements Function1 {
    public final PhoneSettingListener listener;

    public TimeFormatSettingListener(PhoneSettingListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        PhoneSettingListener listener = this.listener;
        // The cast and the queuing happen on the caller's thread. maybeUpdateWatchTimeFormat, with
        // its null and error checks, runs later on the background executor.
        SettingResult settingResult = (SettingResult) obj;
        listener.backgroundExecutor.execute(new WrappedCwRunnable("PhoneSettingsListnr#maybeUpdateWatchTimeFormat",
                () -> listener.maybeUpdateWatchTimeFormat(settingResult)));

        return Unit.INSTANCE;
    }
}
