/*
 * Prepares shared executors when the class loads and points Gservices at the content resolver
 * before onCreate. It forwards create, terminate and low-memory events to the
 * ApplicationLifecycleCallbacks registered for this application, falling back to
 * ApplicationLifecycleCallbacks.NULL_INSTANCE when none is registered. It also serves as the Hilt
 * component manager, building one AppComponent lazily.
 */
package com.google.android.clockwork.home;

import android.app.Application;
import android.content.Context;
import android.os.Trace;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.process.ApplicationLifecycleCallbacks;
import com.google.android.gsf.GservicesValue;
import com.google.android.wearable.app.R;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import unnamed.AppComponent;
import unnamed.ExecutorManager;

public class HomeApplication extends Application implements GeneratedComponentManager<Object> {
    private AppComponent component;
    public static final int UNREFERENCED_RESOURCE_ID = R.xml.unreferenced_resources;

    static {
        // Runs once when the class is loaded, before attachBaseContext or onCreate, so the
        // executors exist before any lifecycle callback runs.
        Executors.initializeWatchExecutors();
        Executors.injectAsyncTaskExecutor();
        // The launcher's newer modules read their executors from ExecutorManager, as the other
        // application version stores them.
        ExecutorManager.flags.init(new ExecutorManager(Runtime.getRuntime().availableProcessors()));
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        Trace.beginSection("attachBaseContext-gservices");
        // Set right after the base context is attached, so GservicesValue lookups made later in
        // startup have a resolver; the Trace section marks this step in system traces.
        GservicesValue.sContentResolver = context.getContentResolver();
        Trace.endSection();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Log.isLoggable("ClockworkHome", Log.DEBUG)) {
            String valueOf = String.valueOf(getClass().getName());
            Log.d("ClockworkHome",
                    valueOf.length() != 0 ? "onCreate: ".concat(valueOf) : new String("onCreate: "));
        }
        // The callbacks are looked up on each call rather than cached.
        getLifecycleCallbacks().onApplicationCreated(this);
    }

    @Override
    public void onTerminate() {
        // Forwarded before super.onTerminate, whereas onLowMemory forwards after super.
        getLifecycleCallbacks().onApplicationTerminated();
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        getLifecycleCallbacks().onLowMemory();
    }

    /** The launcher's root component, built on first use; Hilt's component managers read it. */
    @Override
    public synchronized Object generatedComponent() {
        // Because the method is synchronized, concurrent first callers share one AppComponent
        // instead of each building their own.
        if (component == null) {
            component = new AppComponent(new ApplicationContextModule(this));
        }
        return component;
    }

    private ApplicationLifecycleCallbacks getLifecycleCallbacks() {
        ApplicationLifecycleCallbacks applicationLifecycleCallbacks =
                (ApplicationLifecycleCallbacks) ApplicationLifecycleCallbacks.INSTANCE.getOrNull(this);
        // A missing registration is logged and replaced by NULL_INSTANCE, so the lifecycle methods
        // never receive null.
        if (applicationLifecycleCallbacks == null) {
            Log.w(
                    "ClockworkHome",
                    "No process initializer registered. This should only happen in tests.");
            applicationLifecycleCallbacks = ApplicationLifecycleCallbacks.NULL_INSTANCE;
        }
        return applicationLifecycleCallbacks;
    }
}
