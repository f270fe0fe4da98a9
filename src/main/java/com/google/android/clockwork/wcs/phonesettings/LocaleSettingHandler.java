/*
 * Adapts the locale update to a Kotlin one-argument callback. Each invocation casts its argument
 * to a SettingResult and queues maybeUpdateWatchLocale on the listener's background executor, so
 * the caller's thread returns at once.
 */
package com.google.android.clockwork.wcs.phonesettings;

import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.libraries.wear.protogen.manager.SettingResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocaleSettingHandler implements Function1 {
    public final PhoneSettingListener listener;

    public LocaleSettingHandler(PhoneSettingListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        PhoneSettingListener listener = this.listener;
        SettingResult settingResult = (SettingResult) obj;
        // The work runs later, so invoke returns Unit before the locale has even been checked.
        listener.backgroundExecutor.execute(new WrappedCwRunnable("PhoneSettingsListnr#maybeUpdateWatchLocale",
                () -> listener.maybeUpdateWatchLocale(settingResult)));

        return Unit.INSTANCE;
    }
}
