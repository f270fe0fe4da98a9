/*
 * Mirrors the global airplane_mode_on setting and lets other modules ask for it to change.
 * initialize watches the setting's URI with a content observer that runs on the main looper. Both
 * the first read and every later change go through readSettingValue, which reads the setting off
 * the main thread and emits an AirplaneModeStateEvent only when the value differs from
 * inAirplaneMode. A SetAirplaneModeEvent never writes the field; it starts a settings service
 * instead, and the resulting setting change comes back through the observer. In retail mode,
 * initialize also asks for airplane mode to be turned on.
 */
package com.google.android.clockwork.home.module.airplanemode;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.AirplaneModeStateEvent;
import com.google.android.clockwork.home.events.SetAirplaneModeEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.settings.SettingsIntents;

public final class AirplaneModeModule implements BasicModule, ModuleBus$Registrant {
    private AirplaneModeSettingsObserver mAirplaneModeObserver;
    public final Context context;
    /**
     * Cached copy of the setting that starts as false, so a first read of "off" emits nothing.
     */
    public boolean inAirplaneMode = false;
    private final boolean mInRetailMode;
    public ModuleBus moduleBus;

    public AirplaneModeModule(Context context, boolean inRetailMode) {
        this.context = context;
        this.mInRetailMode = inRetailMode;
    }

    @Override // com.google.android.clockwork.home.moduleframework.BasicModule
    public final void initialize(ModuleBus moduleBus) {
        this.moduleBus = moduleBus;
        // A main-looper handler makes the observer's onChange calls run on the main thread.
        this.mAirplaneModeObserver = new AirplaneModeSettingsObserver(this, new Handler(Looper.getMainLooper()));
        // With notifyForDescendants set to false, only changes to this exact setting URI are
        // observed.
        this.context.getContentResolver().registerContentObserver(Settings.Global.getUriFor("airplane_mode_on"), false, this.mAirplaneModeObserver);
        readSettingValue();
        if (this.mInRetailMode) {
            setAirplaneMode(true);
        }
        this.moduleBus.register(this);
    }

    @Override // com.google.android.clockwork.home.moduleframework.BasicModule
    public final void destroy() {
        this.context.getContentResolver().unregisterContentObserver(this.mAirplaneModeObserver);
    }

    @Produce
    public final AirplaneModeStateEvent produceEvent() {
        return new AirplaneModeStateEvent(this.inAirplaneMode);
    }

    @Subscribe
    public final void onSetAirplaneModeEvent(SetAirplaneModeEvent setAirplaneModeEvent) {
        setAirplaneMode(setAirplaneModeEvent.airplaneModeEnabled);
    }

    final void readSettingValue() {
        new CwAsyncTask("AirplaneModeModule") {
            @Override // com.google.android.clockwork.common.concurrent.CwAsyncTask
            protected final void onPostExecute(Object obj) {
                Boolean bool = (Boolean) obj;
                // Compare-then-set removes duplicates: if the field is false and the setting reads
                // 1, the field becomes true and one event is emitted, while a repeated
                // notification with the same value emits nothing.
                if (bool.booleanValue() != AirplaneModeModule.this.inAirplaneMode) {
                    AirplaneModeModule.this.inAirplaneMode = bool.booleanValue();
                    AirplaneModeModule.this.moduleBus.emit(AirplaneModeModule.this.produceEvent());
                }
            }

            @Override // com.google.android.clockwork.common.concurrent.CwAsyncTask
            protected final Object doInBackground(Object[] objArr) {
                // A missing setting defaults to 0; only a stored value of exactly 1 counts as on.
                return Boolean.valueOf(Settings.Global.getInt(AirplaneModeModule.this.context.getContentResolver(), "airplane_mode_on", 0) == 1);
            }
        }.submitOrderedBackground(new Void[0]);
    }

    private final void setAirplaneMode(boolean z) {
        Intent intent = new Intent();
        intent.setComponent(SettingsIntents.AIRPLANE_MODE_SERVICE_COMPONENT);
        intent.setAction("com.google.android.clockwork.settings.CHANGE_AIRPLANE_MODE");
        intent.putExtra("isAirplaneModeEnabled", z);
        // Only the service is asked to make the change; inAirplaneMode stays as it is until the
        // observer sees the setting change and the re-read updates it.
        this.context.startService(intent);
    }

    @Override // com.google.android.clockwork.home.moduleframework.BasicModule
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean z) {
        indentingPrintWriter.increaseIndent();
        indentingPrintWriter.printPair("mInAirplaneMode", this.inAirplaneMode);
        indentingPrintWriter.print("\n");
        indentingPrintWriter.decreaseIndent();
    }
}
