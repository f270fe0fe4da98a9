/*
 * Builds a helper that holds an AppShutdownUtil, made from the activity manager and the package
 * name. INSTANCE supplies it through a LazyContextSupplier.
 */
package com.google.android.clockwork.common.content;

import android.app.ActivityManager;
import android.content.Context;

import com.google.android.clockwork.common.lang.AppShutdownUtil;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

import java.util.Arrays;
import java.util.List;

/**
 * Helper for starting services.
 */
public final class SafeServiceStarter {
    /**
     * Arrays.asList gives a fixed-size list; add or remove throws UnsupportedOperationException.
     */
    public static final List<String> WHITELISTED_PROCESSES = Arrays.asList("com.google.android.wearable.app:migrate");
    /**
     * The factory receives a context and builds the starter from it. The class's simple name is
     * passed as the supplier's name.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
        @Override
        public final Object createNewInstance(Context context) {
            // "activity" is the value of Context.ACTIVITY_SERVICE, so the cast to ActivityManager
            // holds.
            return new SafeServiceStarter(new AppShutdownUtil((ActivityManager) context.getSystemService("activity"), context.getPackageName()));
        }
    }, SafeServiceStarter.class.getSimpleName());
    public final AppShutdownUtil appShutdownUtil;

    public SafeServiceStarter(AppShutdownUtil appShutdownUtil) {
        this.appShutdownUtil = appShutdownUtil;
    }
}
