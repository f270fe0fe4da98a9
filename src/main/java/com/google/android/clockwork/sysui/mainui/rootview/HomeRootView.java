/*
 * Hosts home screen child views and prunes which of them accessibility services can reach, based
 * on state kept in one AmbientAccessibilityDelegate. Children come in through addChildView, which
 * adds the view and registers it with the delegate under a DisplayMode.
 * addChildrenForAccessibility then hides every registered view whose mode the delegate deems not
 * applicable, along with everything under it. Lifecycle events and UiModeChangeEvent posts both
 * write into the same delegate, and each asks it to announce only when its value actually changes.
 */
package com.google.android.clockwork.sysui.mainui.rootview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.wearable.view.PositionLayout;
import com.google.android.clockwork.sysui.events.UiModeChangeEvent;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AmbientAccessibilityDelegate;
import unnamed.DisplayMode;
import unnamed.EventBusListener;
import unnamed.HomeRootTouchHandler;
import unnamed.Subscriber;
import unnamed.WatchFaceSupport;

/**
 * A view group that manages the a11y query callback and a11y announcing behavior.
 */
public class HomeRootView extends PositionLayout implements ViewManager, EventBusListener,
        LifecycleEventObserver {

    public final AmbientAccessibilityDelegate accessibilityDelegate;
    /** The touch handler that set itself on this view as its touch listener. */
    public HomeRootTouchHandler touchHandler;

    public HomeRootView(Context context) {
        this(context, null, 0, 0);
    }

    public HomeRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public HomeRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HomeRootView(Context context,
            AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The one delegate serves as this view's accessibility delegate and also holds the
        // registrations, lifecycle event and UI mode that the other methods read and update.
        accessibilityDelegate = new AmbientAccessibilityDelegate(context);
        setAccessibilityDelegate(accessibilityDelegate);
    }

    /**
     * For every registration that does not apply to the current mode, drops the first child that
     * is the registered view or lies inside it.
     */
    @Override
    public final void addChildrenForAccessibility(ArrayList<View> outChildren) {
        Object view;
        // Starts from the list the parent class fills and then prunes that whole list, so entries
        // the caller placed in it beforehand can be removed too.
        super.addChildrenForAccessibility(outChildren);
        AmbientAccessibilityDelegate ambientAccessibilityDelegate = accessibilityDelegate;
        // Holds the registration list's monitor for the whole walk, so other code synchronizing on
        // it waits until pruning ends.
        synchronized (ambientAccessibilityDelegate.registrations) {
            for (Pair<DisplayMode, WatchFaceSupport> pair : ambientAccessibilityDelegate.registrations) {
                // Registrations the delegate finds applicable to their DisplayMode are skipped;
                // for the rest, the view to hide is the registration's primaryDependency.
                if (!ambientAccessibilityDelegate.isApplicableTo(
                        (DisplayMode) ((Object) pair.first))) {
                    view = ((WatchFaceSupport) pair.second).primaryDependency;
                } else {
                    continue;
                }
                // Removes every entry under the registered view.
                Iterator<View> it = outChildren.iterator();
                while (it.hasNext()) {
                    View view2 = (View) it.next();
                    // Climbs the parent chain to the root. An entry stays only if it is not the
                    // hidden view and has no ancestor equal to it. For example, with hidden view V
                    // and entries [V, T, W] where T's parent is V, both V and T go and only W is
                    // left.
                    if (view2 != view) {
                        boolean isAncestor = false;
                        for (ViewParent viewParent = view2.getParent();
                                true;
                                viewParent = viewParent.getParent()) {
                            if (viewParent == null) {
                                break;
                            } else if (viewParent == view) {
                                isAncestor = true;
                                break;
                            }
                        }
                        if (!isAncestor) {
                            continue;
                        }
                    }
                    // Reached when the entry is the hidden view itself or lies somewhere beneath
                    // it.
                    it.remove();
                }
            }
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        AmbientAccessibilityDelegate ambientAccessibilityDelegate = accessibilityDelegate;
        // Compares the incoming lifecycle event with the last one stored, so a repeated event
        // stores nothing and triggers no second announcement.
        if (ambientAccessibilityDelegate.mode != event) {
            ambientAccessibilityDelegate.mode = event;
            ambientAccessibilityDelegate.announceIfResumed(this);
        }
    }

    /**
     * The request is neither recorded nor passed up to parents, so a child cannot stop this view
     * or its ancestors from intercepting touches.
     */
    @Override
    public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

    public final void addChildView(View view, DisplayMode displayMode,
            MultiTargetHolder ambientModeSupport$AmbientController, AccessibilityNodeInfo.AccessibilityAction accessibilityAction) {
        // A null view throws NullPointerException here, before anything is added or registered.
        Preconditions.checkNotNull(view);
        // Layout params the caller already set are
        // kept.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The view is attached before it is registered, so it is already a child when the delegate
        // records it.
        addView(view);
        accessibilityDelegate.registerA11yAction(view, displayMode, ambientModeSupport$AmbientController, accessibilityAction);
    }

    @Subscriber
    public void onUiModeChangeEvent(UiModeChangeEvent event) {
        AmbientAccessibilityDelegate ambientAccessibilityDelegate = accessibilityDelegate;
        DisplayMode uiMode = event.uiMode;
        // Like the lifecycle path, only a real change of UI mode is stored and leads to an
        // announcement.
        if (uiMode != ambientAccessibilityDelegate.uiMode) {
            ambientAccessibilityDelegate.uiMode = uiMode;
            ambientAccessibilityDelegate.announceIfResumed(this);
        }
    }
}
