/*
 * Builds the quick actions tray when run. It inflates the tray layout, fills the module's
 * QuickActionsTrayViews from it and gathers the quick-settings mode's origin edge, accessibility
 * actions and key codes from the module's mode layout. All of this, with the mode requester and
 * home root view, goes to the module's attachToView. On large screens the tray's root also gets a
 * holder of the module as its ambient controller.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.gestures.RetailGestureFrameLayout;
import com.google.android.clockwork.common.wearable.view.PositionLayout;
import com.google.android.clockwork.home.quickactionsui.QuickActionsScrollView;
import com.google.android.clockwork.sysui.common.uimodetray.ScrollableTrayView;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;

import java.util.Objects;

/**
 * Inflates the quick actions tray and attaches it to the home root view (split from
 * DispatchRunnable, whose kind 14 it was; QuickActionsModule posts it).
 */
public final class QuickActionsTrayAttachTask implements Runnable {
    private final int kind;
    private final Object primary;
    private final Object secondary;
    private final Object tertiary;

    public QuickActionsTrayAttachTask(QuickActionsModule quickActionsModule, ModeRequester modeRequester, HomeRootView homeRootView, int kind) {
        this.kind = kind;
        this.tertiary = quickActionsModule;
        this.primary = modeRequester;
        this.secondary = homeRootView;
    }

    @Override
    public final void run() {
        QuickActionsModule quickActionsModule = (QuickActionsModule) this.tertiary;
        Object modeRequester = this.primary;
        Object rootView = this.secondary;
        LayoutInflater from = LayoutInflater.from(quickActionsModule.activity);
        // The layout depends on largeScreen. It is inflated without a parent, so the group is in
        // no hierarchy until attachToView receives it.
        ViewGroup group = (ViewGroup) from.inflate(quickActionsModule.largeScreen ? 2131624153 : 2131624146, null);
        PositionLayout positionLayout = (PositionLayout) group.findViewById(2131428173);
        QuickActionsTrayViews trayViews = quickActionsModule.trayViews;
        // With a non-null root, LayoutInflater attaches the content to positionLayout and returns
        // positionLayout itself, so the lookups below search inside it.
        View inflate = from.inflate(2131624156, positionLayout);
        // trayViews must be filled here, before trayView is read back from the module a few lines
        // below.
        trayViews.trayView = (ScrollableTrayView) inflate.findViewById(2131428174);
        trayViews.quickActionsView = (QuickActionsScrollView) trayViews.trayView.findViewById(2131427674);
        trayViews.view = inflate.findViewById(2131428168);
        Activity activity1 = quickActionsModule.activity;
        ScrollableTrayView trayView = quickActionsModule.trayViews.trayView;
        Shim shim2 = quickActionsModule.shim;
        // Throws before the ShimCallback is built when the module has no shim.
        Objects.requireNonNull(shim2);
        ShimCallback shimCallback = new ShimCallback(shim2, 8);
        QuickActionsTrayViews quickActionsTrayViews = quickActionsModule.trayViews;
        TrayEdge edge = quickActionsModule.modeLayout.getOrigin(DisplayMode.MODE_QUICK_SETTINGS);
        float trayAlpha = QuickActionsModule.SCALE_FACTOR;
        CustomDisplayUtil create = CustomDisplayUtil.create();
        // The previous action is passed as the enter action and the next action as the exit
        // action. The previous key code goes in as the exit title and the next key code as the
        // enter title.
        AccessibilityNodeInfo.AccessibilityAction enterAction = quickActionsModule.modeLayout.getPrevAction(DisplayMode.MODE_QUICK_SETTINGS);
        AccessibilityNodeInfo.AccessibilityAction exitAction = quickActionsModule.modeLayout.getNextAction(DisplayMode.MODE_QUICK_SETTINGS);
        Integer exitTitle = quickActionsModule.modeLayout.getPrevKeyCode(DisplayMode.MODE_QUICK_SETTINGS);
        Integer enterTitle = quickActionsModule.modeLayout.getNextKeyCode(DisplayMode.MODE_QUICK_SETTINGS);
        HomeRootView homeRootView = (HomeRootView) rootView;
        ((AbstractTrayMode) this.tertiary).attachToView(activity1, (ModeRequester) modeRequester, homeRootView, group, trayView, shimCallback, quickActionsTrayViews, edge, trayAlpha, create, enterAction, exitAction, exitTitle, enterTitle, null);
        // The cast to RetailGestureFrameLayout relies on the large-screen layout's root being that
        // class.
        if (quickActionsModule.largeScreen) {
            ((RetailGestureFrameLayout) group).ambientController = new QuickActionsModuleHolder(quickActionsModule);
        }
        return;
    }
}
