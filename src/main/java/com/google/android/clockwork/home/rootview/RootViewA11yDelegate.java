/*
 * Accessibility delegate for the root container that keeps a list of (mode, record) pairs and the
 * current mode. In watch-face mode it exposes each record's action on the root node, and when one
 * is performed it calls that record's callback to bring its view on screen. On a window-state
 * event it fills the event text with the content descriptions of the views registered for the
 * current mode. refresh triggers such an event. Callers set uiMode and lifeCycleEvent directly;
 * the delegate never changes them.
 */
package com.google.android.clockwork.home.rootview;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.events.HomeActivityLifecycleEvent;
import com.google.android.clockwork.home.moduleframework.RootView$ChildOnScreenCallback;

import java.util.ArrayList;

/**
 * Custom {@link View.AccessibilityDelegate} for the RootView container.
 */
public final class RootViewA11yDelegate extends View.AccessibilityDelegate {
  /**
   * Order matters: actions are added and matched in list order, so with duplicate action ids the
   * first record that has a callback wins.
   */
  public final ArrayList<Pair<UiMode, RootViewA11yDelegate$UiModeViewRecord>> uiModeViews = new ArrayList<>();
  public final AccessibilityManager a11yManager;
  public UiMode uiMode = UiMode.MODE_WATCH_FACE;

  /** The last lifecycle event of the home activity; null until the first one. */
  public HomeActivityLifecycleEvent lifeCycleEvent;

  public RootViewA11yDelegate(Context context) {
    a11yManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(View panel, AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(panel, info);
    // Only watch-face mode marks the root as scrollable and exposes the per-view actions; other
    // modes get the default node info.
    if (uiMode == UiMode.MODE_WATCH_FACE) {
      info.setScrollable(true);
      for (int i = 0, size = uiModeViews.size(); i < size; i++) {
        Pair<UiMode, RootViewA11yDelegate$UiModeViewRecord> pair = uiModeViews.get(i);
        AccessibilityNodeInfo.AccessibilityAction action = pair.second.action;
        if (action != null) {
          info.addAction(action);
        }
      }
    }
  }

  @Override
  public boolean performAccessibilityAction(View panel, int action, Bundle args) {
    boolean isAction = false;
    if (uiMode == UiMode.MODE_WATCH_FACE) {
      for (int i = 0, size = uiModeViews.size(); i < size; i++) {
        AccessibilityNodeInfo.AccessibilityAction accessibilityAction = uiModeViews.get(i).second.action;
        if (accessibilityAction != null && accessibilityAction.getId() == action) {
          RootView$ChildOnScreenCallback onScreenCallback = uiModeViews.get(i).second.onScreenCallback;
          if (onScreenCallback != null) {
            onScreenCallback.bringOnScreen();
            isAction = true;
            break;
          }
        }
      }
    }
    // Falls back to the default handling when no record matched or the matching records had no
    // callback, as with standard actions.
    return isAction || super.performAccessibilityAction(panel, action, args);
  }

  @Override
  public boolean dispatchPopulateAccessibilityEvent(View panel, AccessibilityEvent event) {
    boolean isAction;
    if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
      for (int i = 0, size = uiModeViews.size(); i < size; i++) {
        Pair<UiMode, RootViewA11yDelegate$UiModeViewRecord> pair = uiModeViews.get(i);
        // Several pairs may share a mode; each description is appended in list order.
        if (pair.first == uiMode) {
          AccessibilityNodeInfo info = pair.second.view.createAccessibilityNodeInfo();
          if (info.getContentDescription() != null) {
            event.getText().add(info.getContentDescription());
          }
        }
      }
      // Reported as handled without the default dispatch, so the text holds only the descriptions
      // added above.
      isAction = true;
    } else {
      isAction = super.dispatchPopulateAccessibilityEvent(panel, event);
    }
    return isAction;
  }

  /**
   * Announces the views of the current mode again, through a window-state event on the root
   * view, while accessibility is on and the activity is not paused or stopped.
   */
  public void refresh(View rootView) {
    // A null event counts as resumed, so announcements work before the first lifecycle event
    // arrives.
    boolean resumed =
        lifeCycleEvent == null || lifeCycleEvent == HomeActivityLifecycleEvent.LIFECYCLE_ON_RESUME;
    if (resumed && a11yManager != null && a11yManager.isEnabled()) {
      rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }
  }
}
