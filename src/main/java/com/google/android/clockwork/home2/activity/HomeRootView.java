/*
 * Acts as the home screen's root layout, holding one view per UI mode and keeping accessibility
 * focused on the current mode. addUiModeView adds each mode view to this layout and records it,
 * with its mode, in a RootViewA11yDelegate. addChildrenForAccessibility uses those records to hide
 * other modes' views. When a UiModeChangeEvent arrives from the bus, the delegate's mode is
 * updated. If the window is visible, spoken feedback is interrupted and a window-state-changed
 * event is sent. Children's requests to stop touch interception are ignored.
 */
package com.google.android.clockwork.home2.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.RootView$ChildOnScreenCallback;
import com.google.android.clockwork.home.moduleframework.UiModeChangeEvent;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.view.PositionLayout;
import com.google.common.base.Preconditions;

import java.util.ArrayList;

/**
 * The root view for home.
 */
public class HomeRootView
        extends PositionLayout
        implements RootView, ModuleBus$Registrant {

    /**
     * Holds the per-mode view records and the current mode, which both the accessibility and
     * mode-change methods read.
     */
    public final RootViewA11yDelegate mA11yDelegate;

    public HomeRootView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Only this constructor installs the delegate; the other three chain to it.
        mA11yDelegate = new RootViewA11yDelegate(context);
        setAccessibilityDelegate(mA11yDelegate);
    }

    public HomeRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HomeRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public HomeRootView(Context context) {
        this(context, null, 0, 0);
    }

    /**
     * Ignoring the request means no child can stop this root from intercepting its touches.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean intercept) {
        // Always allow intercept.
    }

    @Override
    public void addChildrenForAccessibility(ArrayList<View> outChildren) {
        super.addChildrenForAccessibility(outChildren);
        RootViewA11yDelegate a11yDelegate = mA11yDelegate;
        // Hide the views of all UI modes other than the current one.
        for (int i = 0; i < a11yDelegate.mUiModeViews.size(); i++) {
            // Removes every registered mode view except the one for the current mode.
            if (a11yDelegate.mUiModeViews.keyAt(i) != a11yDelegate.mUiMode) {
                outChildren.remove(((RootViewA11yDelegate$UiModeViewRecord)
                        a11yDelegate.mUiModeViews.valueAt(i)).view);
            }
        }
        // Example: with mode 0 current, the loop removes the views for modes 1 and 2, and these
        // lines append them again, so those views stay reachable from mode 0.
        if (a11yDelegate.mUiMode == 0) {
            outChildren.add(((RootViewA11yDelegate$UiModeViewRecord)
                    a11yDelegate.mUiModeViews.get(1)).view);
            outChildren.add(((RootViewA11yDelegate$UiModeViewRecord)
                    a11yDelegate.mUiModeViews.get(2)).view);
        }
    }

    @Subscribe
    public void onUiModeChangeEvent(UiModeChangeEvent event) {
        RootViewA11yDelegate a11yDelegate = mA11yDelegate;
        // A repeated event for the current mode does nothing.
        if (event.uiMode != a11yDelegate.mUiMode) {
            a11yDelegate.mUiMode = event.uiMode;
            if (getWindowVisibility() == VISIBLE) {
                // Interrupts speech only while accessibility is enabled, so earlier feedback stops
                // before the new state is announced.
                if (a11yDelegate.mA11yManager.isEnabled()) {
                    a11yDelegate.mA11yManager.interrupt();
                }
                // The window-state-changed event lets accessibility services pick up the new
                // mode's views.
                a11yDelegate.sendAccessibilityEvent(this,
                        AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
            }
        }
    }

    /**
     * Adds a view that corresponds to a UI mode and registers it with the accessibility delegate.
     *
     * @param modeView the mode view to add.
     * @param uiMode the mode with which this view is associated.
     * @param visibilityCallback an optional callback for content-based visibility changes.
     * @param action Accessibility action that is supported by the view added.
     */
    @Override
    public void addUiModeView(
            View modeView,
            int uiMode,
            RootView$ChildOnScreenCallback visibilityCallback,
            AccessibilityNodeInfo.AccessibilityAction action) {
        Preconditions.checkNotNull(modeView);
        // Fills the parent only when the caller set no layout params; params the caller set are
        // kept.
        if (modeView.getLayoutParams() == null) {
            modeView.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // The view is added to this layout before it is registered with the delegate.
        addView(modeView);
        mA11yDelegate.addUiModeView(modeView, uiMode, visibilityCallback, action);
    }
}
