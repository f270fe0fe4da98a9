/*
 * Serves as the home screen's root layout: it holds one view per UI mode and keeps the views of
 * inactive modes out of the accessibility tree. addUiModeView adds a view and records it with its
 * mode, action and callbacks in the delegate's uiModeViews list. addChildrenForAccessibility then
 * drops every child that is, or sits under, a view whose mode is not the current one. The two
 * event-bus handlers store the current UI mode and lifecycle event in the delegate and refresh it
 * only when a value changes.
 */
package com.google.android.clockwork.home.rootview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.clockwork.home.view.PositionLayout;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.android.clockwork.home.events.HomeActivityLifecycleEvent;
import com.google.common.base.Preconditions;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.RootView$ChildOnScreenCallback;
import com.google.android.clockwork.home.moduleframework.UiModeChangeEvent;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;

public class HomeRootView extends PositionLayout implements RootView, ModuleBus$Registrant {
    /**
     * Created in the constructor and installed as this view's accessibility delegate; it holds the
     * mode records, the current mode and the last lifecycle event that the other methods read and
     * write.
     */
    private final RootViewA11yDelegate accessibilityDelegate;

    public HomeRootView(Context context) {
        this(context, null, 0, 0);
    }

    public HomeRootView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0);
    }

    public HomeRootView(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, i, 0);
    }

    /**
     * Every shorter constructor ends here with zeros for the missing style arguments, so the
     * delegate is always created and installed.
     */
    public HomeRootView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        this.accessibilityDelegate = new RootViewA11yDelegate(context);
        setAccessibilityDelegate(this.accessibilityDelegate);
    }

    @Override
    public final void addChildrenForAccessibility(ArrayList arrayList) {
        // The inherited method collects the children first, and the loop below filters that list
        // in place.
        super.addChildrenForAccessibility(arrayList);
        RootViewA11yDelegate homeAccessibilityDelegate = this.accessibilityDelegate;
        ArrayList arrayList2 = homeAccessibilityDelegate.uiModeViews;
        int size = arrayList2.size();
        // Drop every child that belongs to an inactive UI mode's view.
        for (int i = 0; i < size; i++) {
            Pair pair = (Pair) arrayList2.get(i);
            // Modes are compared by reference; views of the current mode keep all their children.
            if (pair.first != homeAccessibilityDelegate.uiMode) {
                View view = ((RootViewA11yDelegate$UiModeViewRecord) pair.second).view;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    View view2 = (View) it.next();
                    // A child is dropped if it is the mode view itself or has it as an ancestor.
                    // The walk up the parents stops at the view or runs out at null, and null
                    // means the child is unrelated. For example, a child two levels below the view
                    // reaches it after two getParent calls and is removed.
                    if (view2 != view) {
                        ViewParent parent = view2.getParent();
                        while (parent != null && parent != view) {
                            parent = parent.getParent();
                        }
                        if (parent == null) {
                            continue;
                        }
                    }
                    it.remove();
                    // Every match under the same view is removed; the scan goes on to the next
                    // child.
                    continue;
                }
            }
        }
    }

    @Override
    public final void addUiModeView(View view, UiMode uiMode, RootView$ChildOnScreenCallback uiModeCallbacks, AccessibilityNodeInfo.AccessibilityAction accessibilityAction) {
        // A null view makes Guava's checkNotNull throw NullPointerException before anything is
        // added.
        Preconditions.checkNotNull(view);
        // A view without layout params is made to fill this layout; params the caller already set
        // are kept.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        addView(view);
        RootViewA11yDelegate homeAccessibilityDelegate = this.accessibilityDelegate;
        // Only a non-null action is checked, so any number of views can be registered without one.
        if (accessibilityAction != null) {
            ArrayList arrayList = homeAccessibilityDelegate.uiModeViews;
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Pair pair = (Pair) arrayList.get(i);
                i++;
                // Actions are compared with equals against every earlier record, so a second view
                // using an already-registered action throws IllegalArgumentException.
                if (accessibilityAction.equals(((RootViewA11yDelegate$UiModeViewRecord) pair.second).action)) {
                    String valueOf = String.valueOf(accessibilityAction);
                    String valueOf2 = String.valueOf(pair.first);
                    String valueOf3 = String.valueOf(uiMode);
                    // 53 is the length of the fixed text: 46 for the prefix, 2 for ": " and 5 for
                    // " and ", so the builder's capacity fits the whole message.
                    StringBuilder stringBuilder = new StringBuilder((((valueOf.length() + 53) + valueOf2.length()) + valueOf3.length()));
                    stringBuilder.append("Duplicate UI modes registered for a11y action ").append(valueOf).append(": ").append(valueOf2).append(" and ").append(valueOf3);
                    throw new IllegalArgumentException(stringBuilder.toString());
                }
            }
        }
        // Records keep insertion order, and the mode itself is not checked, so two views may share
        // one mode.
        homeAccessibilityDelegate.uiModeViews.add(new Pair(uiMode, new RootViewA11yDelegate$UiModeViewRecord(view, accessibilityAction, uiModeCallbacks)));
    }

    @Subscribe
    public void onHomeLifeCycleEvent(HomeActivityLifecycleEvent homeLifeCycleEvent) {
        RootViewA11yDelegate homeAccessibilityDelegate = this.accessibilityDelegate;
        // Events are compared by reference; the same event delivered twice in a row causes no
        // second refresh.
        if (homeAccessibilityDelegate.lifeCycleEvent != homeLifeCycleEvent) {
            homeAccessibilityDelegate.lifeCycleEvent = homeLifeCycleEvent;
            homeAccessibilityDelegate.refresh(this);
        }
    }

    @Subscribe
    public void onUiModeChangeEvent(UiModeChangeEvent uiModeChangeEvent) {
        RootViewA11yDelegate homeAccessibilityDelegate = this.accessibilityDelegate;
        UiMode uiMode = uiModeChangeEvent.uiMode;
        // The new mode is stored before refresh runs, so the delegate refreshes with the current
        // mode; an unchanged mode skips the refresh.
        if (uiMode != homeAccessibilityDelegate.uiMode) {
            homeAccessibilityDelegate.uiMode = uiMode;
            homeAccessibilityDelegate.refresh(this);
        }
    }

    @Override
    public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
