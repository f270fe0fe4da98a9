/*
 * Builds the quick settings shade and wires its parts together. It creates the drag controller and
 * the shade proxy, picks either the retail or the radial content UI with its controller, and
 * installs an accessibility delegate on the shade view. It also ties the scrim alpha to the shade
 * position. Only one branch sets content, which matters because RootShadeUi throws
 * IllegalStateException on a second setContentUi call. Registration on the module bus happens
 * last, after all the wiring is in place.
 */
package com.google.android.clockwork.home2.module.quicksettings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityManager;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.logging.QuickSettingsLogger;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.screenbrightness.TheaterModeWriter;
import com.google.android.clockwork.home2.module.airplanemode.SetAirplaneModeEvent;
import com.google.android.clockwork.home2.module.quicksettings.radial.InterruptionFilterSettingApplier;
import com.google.android.clockwork.home2.module.quicksettings.radial.RadialContentController;
import com.google.android.clockwork.home2.module.quicksettings.radial.RadialContentUi;
import com.google.android.clockwork.home2.module.quicksettings.radial.button.AirplaneModeButton;
import com.google.android.clockwork.home2.module.quicksettings.radial.button.AirplaneModeButton$AirplaneModeSetter;
import com.google.android.clockwork.home2.module.quicksettings.retail.RetailContentController;
import com.google.android.clockwork.home2.module.quicksettings.retail.RetailContentUi;
import com.google.android.clockwork.home2.module.quicksettings.shared.ShadeProxy;
import com.google.android.clockwork.home2.module.shared.ItemLauncher;
import com.google.android.clockwork.home2.module.shared.LocalizedStringProvider;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.wearable.app.R;

public final class QuickSettingsController implements ModuleBus$Registrant {
    public final ShadeDragController mShadeDragger;

    public QuickSettingsController(Context context, RootShadeUi root, ModuleBus moduleBus,
            boolean isRetail, HomeVisitsLogger homeLogger) {
        CwEventLogger cwLogger = CwEventLogger.getInstance(context);
        QuickSettingsLogger logger = new QuickSettingsLogger(cwLogger);

        ShadePositionController position = root.mShadePositioner;
        // The minimum fling velocity and the finger fudge width are passed to the drag controller
        // in pixels already scaled for this device's display.
        float minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        int dragFingerFudge = context.getResources().getDimensionPixelOffset(
                R.dimen.w2_quicksettings_drag_finger_fudge_width);
        mShadeDragger = new ShadeDragController(root, moduleBus, logger,
                minFlingVelocity, dragFingerFudge, (byte) 0);

        PackageManager packageManager = context.getPackageManager();
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
        ItemLauncher itemLauncher = new ItemLauncher(context, packageManager, lbm, homeLogger);

        // One proxy holds both the position controller and the drag controller. The content
        // controller and the accessibility delegate below both go through it to open and close the
        // shade.
        ShadeProxy shadeProxy = new ShadeProxy(position, mShadeDragger);

        if (isRetail) {
            RetailContentUi retailContent = new RetailContentUi(root.mContext, root.mShadeView);
            root.setContentUi(retailContent);
            new RetailContentController(retailContent, shadeProxy, itemLauncher);
        } else {
            RadialContentUi content = new RadialContentUi(root.mContext, root.mShadeView,
                    root.mOemColors);
            root.setContentUi(content);

            TheaterModeWriter theaterModeWriter = new TheaterModeWriter(context);
            // The airplane mode button does not change the setting itself; its setter emits a
            // SetAirplaneModeEvent on the module bus for whichever subscriber applies it.
            AirplaneModeButton$AirplaneModeSetter airplaneModeSetter = (
                    (isEnabled) -> moduleBus.emit(new SetAirplaneModeEvent(isEnabled)));
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            PackageManager pm = context.getPackageManager();
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            InterruptionFilterSettingApplier interruptionFilterSettingApplier = new InterruptionFilterSettingApplier(
                context);

            // FeatureManager.INSTANCE.get returns an untyped value, so it is cast before the local
            // edition flag is read.
            boolean isLocalEditionDevice = ((FeatureManager) FeatureManager.INSTANCE.get(context)).isLocalEditionDevice();

            new RadialContentController(content, moduleBus, logger, shadeProxy, theaterModeWriter,
                    airplaneModeSetter,
                    audioManager, pm, vibrator, interruptionFilterSettingApplier, itemLauncher,
                    FeatureFlags.INSTANCE.get(context),
                    new LocalizedStringProvider(context),
                    (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE),
                    isLocalEditionDevice);
        }

        // With the shade open, the shade view advertises scroll-forward and is marked scrollable.
        // With the shade closed, it is only marked visible to the user, which keeps it reachable
        // by accessibility focus.
        View.AccessibilityDelegate access = new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (mShadeDragger.isShadeOpen()) {
                    info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
                    info.setScrollable(true);
                } else {
                    info.setVisibleToUser(true);
                }
            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                // Scroll-forward closes the shade, and accessibility focus may open it. Both
                // return true, so the default handling is skipped; every other action goes to the
                // default delegate.
                if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
                    shadeProxy.requestCloseShade();
                    return true;
                } else if (action == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
                    // Focus opens the shade only when it is neither open nor currently being
                    // dragged. In either of those cases the action is still reported as handled.
                    if (!shadeProxy.mShadeDragController.isShadeOpen()
                            && !shadeProxy.mShadeDragController.mDragging) {
                        shadeProxy.mShadeDragController.openShade();
                    }
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            }

        };
        root.mShadeView.setAccessibilityDelegate(access);

        root.mShadePositioner.addShadePositionListener(new ShadePositionListener() {
            @Override
            public void onShadePartiallyOpen(float position) {
                // Alpha grows with the position and reaches its maximum of 0.75 once the shade
                // is half open.
                double clampedAlpha = Math.min(0.75, (position * 0.75) / 0.5);
                // For example, a position of 0.25 gives 0.375, and a position of 0.8 gives 1.2,
                // which is clamped to 0.75.
                root.setScrimAlpha((float) clampedAlpha);
            }

            @Override
            public void onShadeFullyOpen() {
                // Hide the scrim so that it doesn't block clicks.
                root.setScrimAlpha(0);
            }

            @Override
            public void onShadeFullyRetracted() {
                // An alpha of 0 also makes setScrimAlpha set the scrim to GONE, so a retracted
                // shade leaves nothing covering the views behind it.
                root.setScrimAlpha(0);
            }
        });

        moduleBus.register(this);
    }

    /**
     * Closes the shade.
     */
    public void goHome() {
        // Passes false to closeShade, whereas the key and button handlers in QuickSettingsModule
        // pass true.
        mShadeDragger.closeShade(false);
    }
}
