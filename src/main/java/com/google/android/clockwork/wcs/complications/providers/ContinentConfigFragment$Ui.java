/*
 * Switches the continent fragment's swipe layout between taking and refusing focus; the click
 * handler in ContinentConfigFragment calls setFocusable(false) when the time zone list is shown.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.view.ViewGroup;

final class ContinentConfigFragment$Ui {
  final ContinentConfigFragment fragment;

  public final void setFocusable(boolean focusable) {
    if (focusable) {
      final ContinentConfigFragment continentConfigFragment = this.fragment;

      // FOCUS_BEFORE_DESCENDANTS lets the layout take focus ahead of its children, and the list
      // view is then asked to take focus.
      continentConfigFragment.swipeLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
      continentConfigFragment.swipeLayout.setFocusable(true);
      continentConfigFragment.getListView().requestFocus();
    } else {
      final ContinentConfigFragment continentConfigFragment2 = this.fragment;

      // Blocking descendants and clearing focus keep the hidden list from holding focus.
      continentConfigFragment2.swipeLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
      continentConfigFragment2.swipeLayout.setFocusable(false);
      continentConfigFragment2.swipeLayout.clearFocus();
    }
  }

  public ContinentConfigFragment$Ui(ContinentConfigFragment continentConfigFragment) {
    fragment = continentConfigFragment;
  }
}
