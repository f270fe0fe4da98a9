package com.google.android.clockwork.home2.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.clockwork.home.moduleframework.RootView$ChildOnScreenCallback;

/** A delegate that manages accessibility actions for the root view. */
public final class RootViewA11yDelegate extends View.AccessibilityDelegate {
  // Local State
  //--------------------------------------------------------------------------------------
  public final AccessibilityManager mA11yManager;

  /** Records of the views registered for each UI mode, keyed by UI mode. */
  public final SparseArray<UiModeViewRecord> mUiModeViews = new SparseArray<>();

  /** The current UI mode. Actions are only offered while it is 0. */
  public int mUiMode = 0;


  public RootViewA11yDelegate(Context context) {
    mA11yManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
  }

  /** Adds an action to the root view for a sub-view. */
  final void addUiModeView(
      View v,
      int uiMode,
      RootView$ChildOnScreenCallback onScreenCallback,
      AccessibilityNodeInfo.AccessibilityAction action) {
    // Only non-null actions are checked, so any number of modes may register without an action.
    // Registering the same mode again with the same action also throws, because the old record
    // still matches.
    if (action != null) {
      // No duplicates allowed.
      for (int i = 0; i < mUiModeViews.size(); ++i) {
        if (action.equals(mUiModeViews.valueAt(i).action)) {
          throw new IllegalArgumentException(
              "Duplicate UI modes registered for a11y action "
                  + action
                  + ": "
                  + mUiModeViews.keyAt(i)
                  + " and "
                  + uiMode);
        }
      }
    }
    // One record per UI mode; a second registration for a mode with a different or null action
    // replaces the first.
    mUiModeViews.put(uiMode, new UiModeViewRecord(v, action, onScreenCallback));
  }

  // AccessibilityDelegate Implementation
  //--------------------------------------------------------------------------------------
  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(host, info);
    // Scrolling and the registered actions are advertised only while the UI mode is 0.
    if (mUiMode == 0) {
      info.setScrollable(true);
      for (int i = 0; i < mUiModeViews.size(); ++i) {
        UiModeViewRecord viewRecord = mUiModeViews.valueAt(i);
        if (viewRecord.action != null) {
          info.addAction(viewRecord.action);
        }
      }
    }
  }

  @Override
  public final boolean performAccessibilityAction(View host, int action, Bundle args) {
    boolean performed = false;
    if (mUiMode == 0) {
      for (int i = 0; i < mUiModeViews.size(); ++i) {
        UiModeViewRecord viewRecord = mUiModeViews.valueAt(i);
        // The first record whose action id matches and has a callback handles the action; records
        // without a callback are skipped.
        if (viewRecord.action != null
            && viewRecord.action.getId() == action
            && viewRecord.onScreenCallback != null) {
          // Try to bring that view on screen.
          viewRecord.onScreenCallback.bringOnScreen();
          performed = true;
          break;
        }
      }
    }
    // Unhandled actions, including any received outside mode 0, fall back to the default handling.
    return performed || super.performAccessibilityAction(host, action, args);
  }

  @Override
  public final boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
    boolean populated;
    // Special case the TYPE_WINDOW_STATE_CHANGED event such that the text is based on the child
    // view in the current ui-mode.
    if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
      // Add the content description of the view for the current UI mode, if one is registered.
      UiModeViewRecord viewRecord = mUiModeViews.get(mUiMode);
      // With no record for the current mode the event gets no added text but is still reported as
      // populated, and the default population is not run.
      if (viewRecord != null) {
        AccessibilityNodeInfo nodeInfo = viewRecord.view.createAccessibilityNodeInfo();
        if (nodeInfo.getContentDescription() != null) {
          event.getText().add(nodeInfo.getContentDescription());
        }
      }
      populated = true;
    } else {
      populated = super.dispatchPopulateAccessibilityEvent(host, event);
    }
    return populated;
  }

}
