/*
 * Callback that ActionUtil.fireAction runs after an action's intent sends successfully.
 */
package com.google.android.clockwork.home.streamitemutil;

public interface ActionUtil$ActionCompletedListener {
  void onActionSuccessful();
}
