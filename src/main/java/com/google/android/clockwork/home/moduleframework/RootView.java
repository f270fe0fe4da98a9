package com.google.android.clockwork.home.moduleframework;

import android.view.View;
import android.view.ViewManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.clockwork.home.common.uimode.UiMode;

/** An extension to {@link ViewManager} that knows how to handle UI mode views. */
public interface RootView extends ViewManager {
  /**
   * Adds {@code modeView} as a child and associates it with {@code uiMode} and {@code callback}.
   *
   * @param modeView the view to add
   * @param uiMode the UI mode associated with {@code modeView}
   * @param callback callback used to bring {@code modeView} on screen
   * @param action accessibility action associated with {@code modeView}
   */
  void addUiModeView(
      View modeView,
      UiMode uiMode,
      RootView$ChildOnScreenCallback callback,
      AccessibilityNodeInfo.AccessibilityAction action);
}
