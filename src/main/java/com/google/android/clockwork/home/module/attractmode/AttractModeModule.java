/*
 * Starts a retail attract screen a few seconds after an ambient event of type 0, and cancels it on
 * one of type 2. Once initialize registers the module on the ModuleBus, onAmbientEvent posts
 * StartAttractRunnable to a main-thread handler and holds a partial wake lock while the delay
 * runs. The runnable may set endRetailLoop, which the next type 2 event turns into a finished
 * broadcast. destroy releases the lock and drops any pending post.
 */
package com.google.android.clockwork.home.module.attractmode;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;

import java.util.concurrent.TimeUnit;

/**
 * Listens for ambient timeout, and launches the retail attract activity.
 */
public final class AttractModeModule implements BasicModule, ModuleBus$Registrant {
    /**
     * 5000 ms, so the wake lock taken below is held for at most 10000 ms.
     */
    private static final long ATTRACT_MODE_DELAY_MS = TimeUnit.SECONDS.toMillis(5);
    public final Activity activity;
    private final Handler uiHandler;
    private final Runnable startAttractRunnable;
    private PowerManager.WakeLock retailWakeLock;
    /**
     * Set by StartAttractRunnable when no attract activity could be started, and cleared once the
     * finished broadcast has been sent.
     */
    public boolean endRetailLoop;

    public AttractModeModule(Activity activity) {
        this.endRetailLoop = false;
        this.startAttractRunnable = new StartAttractRunnable(this);
        this.activity = activity;
        this.retailWakeLock = ((PowerManager) activity.getSystemService("power")).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                "retail");
        this.uiHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void initialize(ModuleBus moduleBus) {
        moduleBus.register(this);
    }

    @Override
    public final void destroy() {
        // WakeLock.release throws a RuntimeException when the lock is not held, for example after
        // its timeout ran out, so that failure is ignored.
        try {
            this.retailWakeLock.release();
        } catch (RuntimeException e) {
        }
        this.uiHandler.removeCallbacks(this.startAttractRunnable);
    }

    @Subscribe
    public final void onAmbientEvent(AmbientEvent ambientEvent) {
        switch (ambientEvent.type) {
            case 0:
                // The timed acquire releases itself after 10000 ms, which outlasts the 5000 ms
                // wait before the runnable fires.
                this.uiHandler.postDelayed(this.startAttractRunnable, ATTRACT_MODE_DELAY_MS);
                this.retailWakeLock.acquire(2 * ATTRACT_MODE_DELAY_MS);
                break;
            case 2:
                // Type 2 cancels a launch that has not fired yet; event types other than 0 and 2
                // fall through the switch and are ignored.
                this.uiHandler.removeCallbacks(this.startAttractRunnable);
                if (this.endRetailLoop) {
                    Intent intent = new Intent(
                            "com.google.android.clockwork.home.retail.action.FINISHED_RETAIL_DREAM");
                    this.activity.sendBroadcast(intent);
                    this.endRetailLoop = false;
                    return;
                }
                return;
        }
    }

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean showAll) {
    }
}
