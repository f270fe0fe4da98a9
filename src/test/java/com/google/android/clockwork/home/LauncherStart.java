package com.google.android.clockwork.home;

import android.app.Application;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.InstrumentedExecutor;
import com.google.android.clockwork.common.process.ApplicationLifecycleCallbacks;
import com.google.android.gsf.GservicesValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The launcher's start: Robolectric creates the Application that the manifest names, and this
 * prints what it set up. It asserts nothing. Run it with
 * {@code mvn -B test -Dtest=LauncherStart -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LauncherStart {
    @Test
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("LauncherStart: " + application.getClass().getName()
                + " created, attachBaseContext and onCreate ran (package "
                + application.getPackageName() + ")");

        // What the application logged while it started.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("ClockworkHome") || item.tag.equals("CwExecutors")) {
                System.out.println("LauncherStart: log " + item.tag + ": " + item.msg);
            }
        }

        // The shared executors its static block set up.
        IExecutors executors = Executors.INSTANCE.get();
        for (Object item : executors.getInstrumentedExecutors()) {
            InstrumentedExecutor executor = (InstrumentedExecutor) item;
            System.out.println("LauncherStart: executor " + executor.name);
        }

        System.out.println("LauncherStart: Gservices content resolver set in attachBaseContext: "
                + (GservicesValue.sContentResolver != null));
        Object callbacks = ApplicationLifecycleCallbacks.INSTANCE.getOrNull(application);
        System.out.println("LauncherStart: process initializer: "
                + (callbacks == null ? "none registered" : callbacks.getClass().getName()));
    }
}
