/*
 * Tracks whether the watch is in wet mode and ends it when the main button is pressed or home
 * gains focus. A broadcast receiver sets the public state fields when wet mode is enabled or
 * reported ended. The button handler calls endWetMode, which asks for wet mode to end by
 * broadcast, stops the session timer and may relaunch the activity that started it. The flag is
 * saved in shared preferences, so a recreated module starts in the same state. initialize
 * registers the receiver before any wet-mode broadcast can be applied, and destroy unregisters it.
 */
package com.google.android.clockwork.home.module.wetmode;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.CwTimer;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.UiModule;

/**
 * Maintains transitions and state related to wet mode. While in wet mode, button presses end wet
 * mode and may relaunch the application that started it.
 */
public final class WetModeModule implements UiModule {

    private final Context context;
    private final WetModeReceiver receiver;
    private final WetModeButtonHandler buttonHandler;
    public final SharedPreferences prefs;
    public final CwEventLogger logger;

    /**
     * Written only by WetModeReceiver; endWetMode reads it but never clears it, so it stays true
     * until a wet-mode-ended broadcast arrives.
     */
    public boolean inWetMode;
    /**
     * Set when wet mode starts; stays null when the module is recreated while still in wet mode,
     * because only the flag is restored.
     */
    public CwTimer sessionTimer;
    /**
     * Flattened component name taken from the enable intent; null means nothing is relaunched.
     */
    public String relaunchComponentString;

    public WetModeModule(Context context, CwEventLogger logger) {
        this.context = context;
        this.receiver = new WetModeReceiver(this);
        this.buttonHandler = new WetModeButtonHandler(this);
        this.prefs = CwPrefs.DEFAULT.get(context);
        // Restores the flag that the receiver persists under the same key as PREFS_IN_WET_MODE.
        this.inWetMode = prefs.getBoolean("wet_mode_status", false);
        this.logger = logger;
    }

    @Override
    public void initialize(ModuleBus moduleBus, RootView rootView) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_ENABLE_WET_MODE);
        filter.addAction(ACTION_WET_MODE_ENDED);
        // Only the enable and ended actions are received, not the end request that endWetMode
        // sends, so state changes only when the ended broadcast comes back.
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void registerHandlers(Registrar registrar, Registrar offBodyRegistrar) {
        // The same handler is registered for six UI modes, so a main button press or home focus in
        // any of them reaches endWetMode.
        registrar.registerHandler(UiMode.MODE_NONE, buttonHandler, 2);
        registrar.registerHandler(UiMode.MODE_WATCH_FACE, buttonHandler, 2);
        registrar.registerHandler(UiMode.MODE_STREAM, buttonHandler, 2);
        registrar.registerHandler(UiMode.MODE_QUICK_SETTINGS, buttonHandler, 2);
        registrar.registerHandler(UiMode.MODE_LAUNCHER, buttonHandler, 2);
        registrar.registerHandler(UiMode.MODE_WATCH_FACE_PICKER, buttonHandler, 2);
    }

    @Override
    public void registerGestureRecognizers(GestureRegistry gestureRegistry) {}

    @Override
    public void destroy() {
        context.unregisterReceiver(receiver);
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean verbose) {
        writer.increaseIndent();
        writer.printPair("inWetMode", inWetMode);
        writer.print("\n");
        writer.decreaseIndent();
    }

    /**
     * Returns true to consume the press while in wet mode, or false so other handlers can take it;
     * repeated presses before the ended broadcast each send another end request.
     */
    boolean endWetMode() {
        boolean handled;
        if (inWetMode) {
            context.sendBroadcast(new Intent(ACTION_END_WET_MODE));
            if (sessionTimer != null) {
                sessionTimer.stop();
            }
            // Example: after a restored session there is no timer and no relaunch target, so only
            // the no-relaunch counter is incremented.
            if (relaunchComponentString != null) {
                ComponentName component =
                        ComponentName.unflattenFromString(relaunchComponentString);
                // A string that fails to unflatten gives null, which is rejected here and only
                // logged.
                if (isPubliclyLaunchable(component)) {
                    try {
                        context.startActivity(new Intent().setComponent(component));
                        // The relaunch counter is incremented only if startActivity returns
                        // without throwing.
                        logger.incrementCounter(Counter.WEAR_HOME_WET_MODE_ENDED_RELAUNCH);
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "Couldnt re-launch wet mode application", e);
                    }
                } else {
                    Log.e(TAG, "Couldnt re-launch wet mode application");
                }
            } else {
                logger.incrementCounter(Counter.WEAR_HOME_WET_MODE_ENDED_NO_RELAUNCH);
            }
            handled = true;
        } else {
            // we don't handle this press - maybe someone else can
            handled = false;
        }
        return handled;
    }

    /**
     * True only if the activity exists, is exported and requires no permission; a null component
     * or unknown name yields false instead of throwing.
     */
    private boolean isPubliclyLaunchable(ComponentName component) {
        if (component == null) {
            return false;
        }
        try {
            ActivityInfo info = context.getPackageManager().getActivityInfo(component, 0);
            return info.exported && info.permission == null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static final String TAG = "WetModeModule";

    static final String ACTION_ENABLE_WET_MODE =
            "com.google.android.wearable.action.ENABLE_WET_MODE";
    static final String ACTION_END_WET_MODE = "com.google.android.clockwork.actions.END_WET_MODE";
    static final String ACTION_WET_MODE_ENDED =
            "com.google.android.clockwork.actions.WET_MODE_ENDED";

    static final String EXTRA_RELAUNCH_COMPONENT_NAME = "relaunch_component_name";

    static final String PREFS_IN_WET_MODE = "wet_mode_status";
}
