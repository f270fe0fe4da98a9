/*
 * Builds the quick settings tray as a UI module. On initialize it registers with the module bus,
 * creates the root and shade views, and hands them to the inherited tray setup with a drag from
 * the top edge. It then fills the shade with one of two content layouts, chosen by retail mode. A
 * tray proxy wraps the inherited tray so that the content controller and a shade position producer
 * can follow tray movement. The ambient and screen-off handlers re-declare the inherited ones with
 * @Subscribe so the bus delivers those events; destroy and dumpState do nothing.
 */
package com.google.android.clockwork.home.module.quicksettings;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.home.common.LogUtils;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.ScreenOffEvent;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.launcherdata.ItemLauncher;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.logging.QuickSettingsLogger;
import com.google.android.clockwork.home.module.quicksettings.button.AirplaneModeButton.AirplaneModeSetter;
import com.google.android.clockwork.home.module.quicksettings.shared.InterruptionFilterSettingApplier;
import com.google.android.clockwork.home.module.quicksettings.shared.LocalizedStringProvider;
import com.google.android.clockwork.home.module.quicksettings.shared.OemColors;
import com.google.android.clockwork.home.module.quicksettings.shared.QuickSettingsTrayProxy;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.screenbrightness.TheaterModeWriter;
import com.google.android.clockwork.home.uimodetray.DragDirection;
import com.google.android.clockwork.home.uimodetray.TrayBasedUiModule;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;

public final class QuickSettingsModule extends TrayBasedUiModule implements ModuleBus$Registrant {
    /**
     * Not final: it stays null until initialize assigns it.
     */
    private ModuleBus moduleBus;
    private final Context context;
    /**
     * Decides in initialize whether the shade gets the retail layout or the radial layout.
     */
    private final boolean inRetailMode;
    private final HomeVisitsLogger homeVisitsLogger;

    /**
     * Only stores its arguments; no views, loggers or bus registrations exist until initialize
     * runs.
     */
    public QuickSettingsModule(Context context, boolean inRetailMode, HomeVisitsLogger homeVisitsLogger) {
        // Tags this module with the quick settings UI mode for the inherited tray logic.
        super(UiMode.MODE_QUICK_SETTINGS);
        this.context = context;
        this.inRetailMode = inRetailMode;
        this.homeVisitsLogger = homeVisitsLogger;
    }

    @Override
    public final void initialize(ModuleBus moduleBus, RootView rootView) {
        this.moduleBus = moduleBus;
        // Registering makes the @Subscribe handlers below receive ambient and screen-off events.
        this.moduleBus.register(this);
        // The root shade UI keeps the context, OEM colors and obstruction flag so the radial
        // layout can reuse them in the else branch.
        RootShadeUi rootShadeUi = new RootShadeUi(this.context, new OemColors(this.context), LogUtils.hasObstruction(this.context));
        // One logger instance serves both the tray-open callback below and the radial controller.
        QuickSettingsLogger quickSettingsLogger = new QuickSettingsLogger(CwEventLogger.getInstance(this.context));
        // The lambda logs QUICK_SETTINGS_OPENED; the tray opens by dragging from the top, and the
        // two accessibility actions are scroll backward and scroll forward.
        initializeUiModuleTray(this.context, moduleBus, rootView, rootShadeUi.rootView, rootShadeUi.shadeView,
                () -> quickSettingsLogger.logAction(Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_OPENED),
                rootShadeUi, DragDirection.FROM_TOP, AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD,
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
        // createTrayProxy is called only after initializeUiModuleTray has set up the tray it
        // wraps.
        QuickSettingsTrayProxy quickSettingsTrayProxy = new QuickSettingsTrayProxy(createTrayProxy());
        // Built once and shared by whichever content layout is chosen below.
        ItemLauncher itemLauncher = new ItemLauncher(this.context, this.context.getPackageManager(), LocalBroadcastManager.getInstance(this.context), this.homeVisitsLogger);
        if (this.inRetailMode) {
            RetailContentUi listener = new RetailContentUi(rootShadeUi.context, rootShadeUi.shadeView);
            rootShadeUi.setContentUi(listener);
            // The listener object is not stored; it is only constructed with the content UI, tray
            // proxy and launcher.
            new RetailContentUi$Listener(listener, quickSettingsTrayProxy, itemLauncher);
        } else {
            RadialContentUi radialContentUi = new RadialContentUi(rootShadeUi.context, rootShadeUi.shadeView, rootShadeUi.oemColors, rootShadeUi.displayHasObstruction);
            rootShadeUi.setContentUi(radialContentUi);
            // No reference is kept: the controller's constructor registers itself on the bus and
            // adds its own tray position listener. The last argument is whether the device is a
            // local edition device.
            new RadialContentController(radialContentUi, moduleBus, quickSettingsLogger, quickSettingsTrayProxy, new TheaterModeWriter(this.context), new AirplaneModeSetter(moduleBus), (AudioManager) this.context.getSystemService("audio"), this.context.getPackageManager(), (Vibrator) this.context.getSystemService("vibrator"), new InterruptionFilterSettingApplier(this.context), itemLauncher, FeatureFlags.INSTANCE.get(this.context), new LocalizedStringProvider(this.context), (AccessibilityManager) this.context.getSystemService("accessibility"), ((FeatureManager) FeatureManager.INSTANCE.get(this.context)).isLocalEditionDevice());
        }
        // Added after the content branch, so in the radial case it follows the controller's own
        // tray listener on the proxy.
        quickSettingsTrayProxy.addTrayPositionListener(new ShadePositionProducer(moduleBus));
    }

    @Override
    public final void destroy() {
    }

    @Override
    @Subscribe
    public final void onAmbientModeEvent(AmbientEvent ambientEvent) {
        super.onAmbientModeEvent(ambientEvent);
    }

    @Override
    @Subscribe
    public final void onScreenOffEvent(ScreenOffEvent screenOffEvent) {
        super.onScreenOffEvent(screenOffEvent);
    }

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean z) {
    }
}
