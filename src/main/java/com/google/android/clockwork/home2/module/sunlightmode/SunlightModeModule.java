package com.google.android.clockwork.home2.module.sunlightmode;

import android.content.Context;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

/**
 * Monitors sunlight mode and broadcasts change events on {@link ModuleBus}.
 *
 * <p>In Android, this corresponds to Screen Brightness Boost. The current state is read whenever
 * brightness boost changes, and the resulting state is broadcast if it differs from the last one.
 */
public final class SunlightModeModule implements BasicModule, ModuleBus$Registrant {
    /**
     * The receiver reads this to query brightness boost, so the state is never taken from the
     * intent.
     */
    public final Context mContext;
    public final SunlightReceiver mBroadcastReceiver;
    public final PowerManager mPowerManager;

    /**
     * Last state recorded by SunlightReceiver. It starts false and changes only when a boost
     * broadcast reports a different value.
     */
    public boolean mSunlightModeEnabled = false;
    public ModuleBus mModuleBus;

    public SunlightModeModule(Context context) {
        mContext = context;
        mBroadcastReceiver = new SunlightReceiver(this);
        mPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        mModuleBus = moduleBus;
        mModuleBus.register(this);

        // PowerManager.ACTION_SCREEN_BRIGHTNESS_BOOST_CHANGED, which the compile SDK no longer has.
        IntentFilter intentFilter = new IntentFilter("android.os.action.SCREEN_BRIGHTNESS_BOOST_CHANGED");
        // mModuleBus is assigned before the receiver is registered, because onReceive emits on it.
        mContext.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * PowerManager.isScreenBrightnessBoosted, a hidden call the compile SDK no longer has. Where
     * the platform lacks it there is no brightness boost, so the answer is false.
     */
    static boolean isScreenBrightnessBoosted(PowerManager powerManager) {
        try {
            return (Boolean) PowerManager.class.getMethod("isScreenBrightnessBoosted")
                    .invoke(powerManager);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    @Override
    public void destroy() {
        mContext.unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Lets new subscribers get the last recorded state without waiting for the next change.
     */
    @Produce
    public SunlightModeStateEvent produceEvent() {
        return new SunlightModeStateEvent(mSunlightModeEnabled);
    }

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
        ipw.increaseIndent();
        ipw.printPair("mSunlightModeEnabled", mSunlightModeEnabled);
        ipw.print("\n");
        ipw.decreaseIndent();
    }
}
