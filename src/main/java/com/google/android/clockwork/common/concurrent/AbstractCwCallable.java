/*
 * Wraps a splash-color lookup as a named task: the three-argument constructor stores the cache and
 * activity, and call() asks the cache's provider for that activity's splash color and returns it
 * as the task result.
 */
package com.google.android.clockwork.common.concurrent;

import android.content.pm.ActivityInfo;

import com.google.android.clockwork.home.launcherdata.SplashColorCache;

import java.util.concurrent.Callable;

/**
 * Named task that looks up the splash color of an activity.
 */
public class AbstractCwCallable implements CwCallable {

    private final CwTaskName name;

    protected AbstractCwCallable(String name) {
        this.name = new CwTaskName(name);
    }

    @Override
    public final CwTaskName getName() {
        return name;
    }

    private SplashColorCache splashColorCache;
    private ActivityInfo activityInfo;

    /**
     * Chains to the name-only constructor so the task name is set before the cache and activity
     * that call() reads.
     */
    public AbstractCwCallable(SplashColorCache cache, String name, ActivityInfo info) {
        this(name);

        this.splashColorCache = cache;
        this.activityInfo = info;

    }

    @Override
    public Object call() throws Exception {
        // Reads the provider field from the cache on each call, so the value comes from the
        // provider at run time, not from construction.
        return splashColorCache.splashColorProvider.getSplashColor(activityInfo);
    }
}
