/*
 * Turns a radial quick-settings button into the way into the system Settings screen. The
 * constructor registers an inner listener on the button UI and sets its icon. A click reports an
 * event on the module bus and plays the button's launch transition. Settings starts once that
 * transition calls back, and the tray is asked to close half a second later on the main thread. A
 * long press opens the flag toggler instead, but only when the constructor was told toggling is
 * allowed; destroy() detaches the inner listener.
 */
package com.google.android.clockwork.home.module.quicksettings.button;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.clockwork.home.customizables.deprecated.quicksettings.Assets$Drawables;
import com.google.android.clockwork.home.events.SettingsLaunchedFromQuickSettingsEvent;
import com.google.android.clockwork.home.flagtoggler.FlagTogglerListActivity;
import com.google.android.clockwork.home.launcherdata.ItemLauncher;
import com.google.android.clockwork.home.module.quicksettings.shared.QuickSettingsTrayProxy;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;

/**
 * Launches the system settings activity when clicked.
 */
public final class SettingsButton implements QuickSettingsButton {
    public final RadialLayoutButtonUi ui;
    public final ModuleBus bus;
    public final ItemLauncher itemLauncher;
    public final QuickSettingsTrayProxy shadeProxy;
    public final boolean isTogglingFlagsAllowed;

    /**
     * Bound to the main looper, so the delayed tray close always runs on the UI thread, whatever
     * thread posts it.
     */
    public final Handler handler;

    private final RadialLayoutButtonUi$Listener listener =
            new RadialLayoutButtonUi$Listener() {
                @Override
                public void onClick() {
                    bus.emit(new SettingsLaunchedFromQuickSettingsEvent());

                    // Settings is launched inside the transition callback, so the activity starts
                    // only when the UI invokes that callback, not directly on the tap.
                    ui.startLaunchTransition(
                            () -> {
                                itemLauncher.launchActivity(
                                        new Intent(Settings.ACTION_SETTINGS)
                                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                                // Closing is posted 500 ms after the launch request instead of
                                // running at once; the close is animated and goes through the tray
                                // proxy.
                                handler.postDelayed(
                                        () -> {
                                            shadeProxy.requestCloseTray(true);
                                        },
                                        500);
                            });
                }

                @Override
                public void onIconAnimationComplete() {
                }

                @Override
                public boolean onLongClick() {
                    // Returning false reports the long press as not handled.
                    if (!isTogglingFlagsAllowed) {
                        return false;
                    }

                    // Long press launches the flag toggler UI.
                    itemLauncher.launchActivity(FlagTogglerListActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Unlike the click path, the tray closes right away here, with no transition
                    // and no delay.
                    shadeProxy.requestCloseTray(true);
                    return true;
                }
            };

    public SettingsButton(RadialLayoutButtonUi ui, ModuleBus bus,
            ItemLauncher itemLauncher, QuickSettingsTrayProxy shadeProxy, boolean isTogglingFlagsAllowed) {
        handler = new Handler(Looper.getMainLooper());
        this.ui = ui;
        this.bus = bus;
        this.itemLauncher = itemLauncher;
        this.shadeProxy = shadeProxy;
        this.isTogglingFlagsAllowed = isTogglingFlagsAllowed;

        // The built-in listener stays registered until destroy() removes it.
        ui.addListener(listener);
        ui.setIcon(Assets$Drawables.CUSTOMIZABLE_QUICKSETTINGS_BUTTON_SETTINGS,
                R.string.quicksettings_a11y_settings);
    }

    @Override // QuickSettingsButton
    public void destroy() {
        // Only the inner listener is removed; listeners added through addListener stay registered
        // on the UI.
        ui.removeListener(listener);
    }

    @Override // QuickSettingsButton
    public void addListener(RadialLayoutButtonUi$Listener listener) {
        ui.addListener(listener);
    }

    @Override // QuickSettingsButton
    public Cw$CwQuickSettingsLog$CwQuickSettingsEvent getEventForClickLogging() {
        return Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_OPEN_SETTINGS;
    }
}
