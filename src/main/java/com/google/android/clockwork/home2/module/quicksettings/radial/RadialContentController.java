/*
 * Builds the radial quick settings content. It drives the UI's intro animation from the shade
 * position, creates buttons on fixed icon slots and logs taps on each button. Slots 1 to 4 get the
 * interruption, settings, airplane mode and volume buttons once, in the constructor. Slot 0 is
 * filled only when a BrightnessModeStateEvent arrives through the ModuleBus, which the controller
 * registers itself with. It also creates the status icon tray and installs a tray-and-label
 * visibility controller on the shade proxy.
 */
package com.google.android.clockwork.home2.module.quicksettings.radial;

import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.accessibility.AccessibilityManager;

import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.logging.QuickSettingsLogger;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.screenbrightness.TheaterModeWriter;
import com.google.android.clockwork.home2.module.brightnessmode.BrightnessModeStateEvent;
import com.google.android.clockwork.home2.module.quicksettings.ShadePositionListener;
import com.google.android.clockwork.home2.module.quicksettings.radial.button.AirplaneModeButton;
import com.google.android.clockwork.home2.module.quicksettings.radial.button.AirplaneModeButton$AirplaneModeSetter;
import com.google.android.clockwork.home2.module.quicksettings.radial.button.InterruptionControlButton;
import com.google.android.clockwork.home2.module.quicksettings.radial.button.QuickSettingsButton;
import com.google.android.clockwork.home2.module.quicksettings.radial.button.RadialLayoutButtonUi$Listener;
import com.google.android.clockwork.home2.module.quicksettings.radial.button.ScreenBrightnessButton;
import com.google.android.clockwork.home2.module.quicksettings.radial.button.SettingsButton;
import com.google.android.clockwork.home2.module.quicksettings.radial.button.TheaterModeButton;
import com.google.android.clockwork.home2.module.quicksettings.radial.button.VolumeControlButton;
import com.google.android.clockwork.home2.module.quicksettings.shared.ShadeProxy;
import com.google.android.clockwork.home2.module.shared.ItemLauncher;
import com.google.android.clockwork.home2.module.shared.LocalizedStringProvider;
import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;

public final class RadialContentController implements ModuleBus$Registrant {
    /**
     * Button on icon slot 0. It is null until the first brightness-mode event and is replaced on
     * every later one.
     */
    public QuickSettingsButton mBrightnessOrTheaterButton;
    public final ItemLauncher mItemLauncher;
    public final ModuleBus mModuleBus;
    /**
     * Passes shade position to the intro progress: 0 when fully retracted, 1 when fully open, and
     * the given progress in between.
     */
    public final ShadePositionListener mShadePositionListener = new ShadePositionListener() {
        public final void onShadeFullyOpen() {
            mUi.setIntroProgress(1.0f);
        }
        
        public final void onShadeFullyRetracted() {
            mUi.setIntroProgress(0.0f);
        }
        
        public final void onShadePartiallyOpen(float progress) {
            mUi.setIntroProgress(progress);
        }
    };
    public final RadialContentUi mUi;
    public final TheaterModeWriter mTheaterModeWriter;
    public final QuickSettingsLogger mLogger;
    
    public RadialContentController(RadialContentUi radialcontentui, ModuleBus modulebus, QuickSettingsLogger quicksettingslogger, ShadeProxy shadeproxy, TheaterModeWriter theatermodewriter, AirplaneModeButton$AirplaneModeSetter airplanemodesetter, AudioManager audiomanager, PackageManager packagemanager, Vibrator vibrator, InterruptionFilterSettingApplier interruptionfiltersettingapplier, ItemLauncher itemlauncher, FeatureFlags featureflags, LocalizedStringProvider localizedstringprovider, AccessibilityManager accessibilitymanager, boolean shouldshowdeprecatedstatusicons) {
        mUi = radialcontentui;
        mTheaterModeWriter = theatermodewriter;
        mItemLauncher = itemlauncher;
        mModuleBus = modulebus;
        mLogger = quicksettingslogger;
        shadeproxy.addShadePositionListener(mShadePositionListener);
        // Registration lets onBrightnessModeChanged receive events; the slot-0 button is built
        // there, not here.
        modulebus.register(this);
        InterruptionControlButton interruptionControlButton = new InterruptionControlButton(mUi.getIconAt(1), modulebus, vibrator, interruptionfiltersettingapplier, shadeproxy);
        SettingsButton settingsButton = new SettingsButton(mUi.getIconAt(2), modulebus, itemlauncher, shadeproxy);
        AirplaneModeButton airplaneModeButton = new AirplaneModeButton(mUi.getIconAt(3), modulebus, airplanemodesetter, shadeproxy);
        VolumeControlButton volumeControlButton = new VolumeControlButton(mUi.getIconAt(4), modulebus, audiomanager, packagemanager, shadeproxy);
        // Each fixed-slot button gets a click listener that logs through mLogger.
        logTaps(interruptionControlButton);
        logTaps(settingsButton);
        logTaps(airplaneModeButton);
        logTaps(volumeControlButton);
        // The StatusIconTray is not kept in any field of this controller.
        new StatusIconTray(mUi.mStatusIconTrayUi, modulebus, featureflags, shadeproxy, localizedstringprovider, shouldshowdeprecatedstatusicons);
        // Assigns straight to a ShadeProxy field, replacing any controller set earlier; the
        // feature flag is handed to the new controller.
        shadeproxy.mTrayAndLabelVisibilityController = new TrayAndLabelVisibilityController(new TrayAndLabelTransitioner(mUi.mTrayAndLabelUi), accessibilitymanager, featureflags.isPersistQuickSettingsStatusTrayEnabled(), shadeproxy);
    }
    
    /**
     * A click is logged only when getEventForClickLogging returns a non-null event for that button
     * at click time.
     */
    private void logTaps(final QuickSettingsButton button) {
        button.addListener(new RadialLayoutButtonUi$Listener() {
            public final void onClick() {
                Cw$CwQuickSettingsLog$CwQuickSettingsEvent event = button.getEventForClickLogging();
                if (event != null) {
                    mLogger.logAction(event);
                }
            }
        });
    }
    
    @Subscribe
    public final void onBrightnessModeChanged(BrightnessModeStateEvent brightnessmodestateevent) {
        // The previous slot-0 button is destroyed before a new one is built on the same icon.
        if (mBrightnessOrTheaterButton != null) {
            mBrightnessOrTheaterButton.destroy();
        }
        // A brightness mode of 1 selects the theater mode button; any other value selects the
        // screen brightness button.
        if (brightnessmodestateevent.mBrightnessMode == 1) {
            mBrightnessOrTheaterButton = new TheaterModeButton(mUi.getIconAt(0), mModuleBus, mTheaterModeWriter);
        } else {
            mBrightnessOrTheaterButton = new ScreenBrightnessButton(mUi.getIconAt(0), mItemLauncher);
        }
        // Each newly built slot-0 button gets its own logging listener, since the listener is
        // added per button instance.
        logTaps(mBrightnessOrTheaterButton);
    }
}
