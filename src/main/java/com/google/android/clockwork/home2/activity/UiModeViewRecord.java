package com.google.android.clockwork.home2.activity;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.clockwork.home.moduleframework.RootView$ChildOnScreenCallback;

/**
 * Contains the view, accessibility action and callback to use when setting a new ui-mode on the
 * root view.
 */
final class UiModeViewRecord {
  public final AccessibilityNodeInfo.AccessibilityAction action;
  public final RootView$ChildOnScreenCallback onScreenCallback;
  public final View view;

  /**
   * The action and callback may be null; the delegate checks both before use. The view is read for
   * window state events while its mode is current.
   */
  public UiModeViewRecord(View v, AccessibilityNodeInfo.AccessibilityAction a, RootView$ChildOnScreenCallback cb) {
    view = v;
    action = a;
    onScreenCallback = cb;
  }
}
