/*
 * Mirrors the global airplane-mode setting onto the module bus and turns airplane mode on or off
 * on request. initialize registers a content observer on the setting, does a first read, asks for
 * airplane mode on in retail mode, and registers with the bus. Each read runs as a background task
 * and emits an AirplaneModeStateEvent only when the value differs from the cached one. Requests
 * arrive as SetAirplaneModeEvent and are forwarded to a settings service by intent instead of
 * writing the setting here; any resulting setting change is picked up by the observer.
 */
package com.google.android.clockwork.home2.module.airplanemode;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.settings.SettingsIntents;

/**
 * Listen for airplane mode changes.
 */
public final class AirplaneModeModule implements BasicModule, ModuleBus$Registrant {

    /** Created in {@link #initialize}. */
    private AirplaneModeSettingsObserver mAirplaneModeObserver;

    private final Context mContext;
    /**
     * When true, initialize asks for airplane mode to be turned on each time it runs.
     */
    private final boolean mInRetailMode;
    /**
     * Cached value compared against each read; because it starts false, a first read of false
     * emits nothing.
     */
    private boolean mInAirplaneMode = false;

    /** This is initialized in {@link #initialize} */
    private ModuleBus mModuleBus;

    public AirplaneModeModule(
            Context context,
            boolean inRetailMode) {
        mContext = context;
        mInRetailMode = inRetailMode;
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        mModuleBus = moduleBus;
        mAirplaneModeObserver =
                new AirplaneModeSettingsObserver(new Handler(Looper.getMainLooper()));
        // notifyForDescendants is false, so only this exact setting URI triggers the observer.
        mContext.getContentResolver().registerContentObserver(
                Settings.Global.getUriFor(Settings.Global.AIRPLANE_MODE_ON), false,
                mAirplaneModeObserver);

        // The observer reports only later changes, so the current value is read once here.
        readSettingValue();
        if (mInRetailMode) {
            // Goes through the same service intent as bus requests; the cached flag changes only
            // when the setting is later read back as on.
            setAirplaneMode(true);
        }
        mModuleBus.register(this);
    }

    @Override
    public void destroy() {
        mContext.getContentResolver().unregisterContentObserver(mAirplaneModeObserver);
    }

    @Produce
    public AirplaneModeStateEvent produceEvent() {
        return new AirplaneModeStateEvent(mInAirplaneMode);
    }

    @Subscribe
    public void onSetAirplaneModeEvent(SetAirplaneModeEvent event) {
        // Leaves mInAirplaneMode untouched; the cached state and its event follow the setting, not
        // the request.
        setAirplaneMode(event.mAirplaneModeEnabled);
    }

    final class AirplaneModeSettingsObserver extends ContentObserver {
        AirplaneModeSettingsObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // Ignores selfChange and the URI; every change triggers a fresh read.
            readSettingValue();
        }
    }

    /** Reads the current setting value on a background thread. */
    void readSettingValue() {
        new CwAsyncTask<Void, Void, Boolean>("AirplaneModeModule") {
            @Override
            protected Boolean doInBackground(Void... params) {
                return Settings.Global.getInt(
                        mContext.getContentResolver(),
                        Settings.Global.AIRPLANE_MODE_ON,
                        0) == 1;
            }

            @Override
            protected void onPostExecute(Boolean inAirplaneModeResult) {
                // Compares against the cache, so reading true while already true emits no event.
                if (inAirplaneModeResult != mInAirplaneMode) {
                    mInAirplaneMode = inAirplaneModeResult;
                    mModuleBus.emit(produceEvent());
                }
            }
        }.submitOrderedBackground();
    }

    private void setAirplaneMode(boolean enableAirplaneMode) {
        Intent intent = new Intent();
        // The explicit component sends the intent straight to the settings service; the action and
        // boolean extra tell it the wanted state.
        intent.setComponent(SettingsIntents.AIRPLANE_MODE_SERVICE_COMPONENT);
        intent.setAction("com.google.android.clockwork.settings.CHANGE_AIRPLANE_MODE");
        intent.putExtra("isAirplaneModeEnabled", enableAirplaneMode);
        mContext.startService(intent);
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean isLowRamDevice) {
        writer.increaseIndent();
        writer.printPair("mInAirplaneMode", mInAirplaneMode);
        writer.print("\n");
        writer.decreaseIndent();
    }
}
