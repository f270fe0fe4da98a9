/*
 * Receives remote-input events, plus a completion notice that says whether the finished action was
 * a media action.
 */
package com.google.android.clockwork.home.appoid;

import com.google.android.clockwork.home.remoteinput.RemoteInputListener;

public interface AppoidAction$AppoidActionListener extends RemoteInputListener {
  public void onActionCompleted(boolean isMediaAction);
}
