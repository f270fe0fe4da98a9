/*
 * Forwards show and hide requests for the heads-up notification window to a remote API over
 * Binder. A request is dropped when no API is set or its binder is dead. Remote failures are
 * logged as warnings and never reach the caller.
 */
package com.google.android.clockwork.wcs.hun.client;

import android.os.RemoteException;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.api.hun.HeadsUpNotificationRemoteControlApi;
import com.google.android.libraries.wear.wcs.client.hun.HeadsUpNotificationRemoteControl;

/** HUN {@link HeadsUpNotificationRemoteControl} implementation. */
public final class HeadsUpNotificationRemoteClient implements HeadsUpNotificationRemoteControl {

  private static final String LOG_TAG = "HunRemoteClient";

  /**
   * Set from outside this class and may be null. Each call reads it fresh, so replacing it takes
   * effect on the next request.
   */
  public HeadsUpNotificationRemoteControlApi api;

  @Override
  public void showWindow() {
    if (!isApiAlive(api)) {
      return;
    }
    try {
      api.showWindow();
    } catch (RemoteException e) {
      LogUtil.logW(LOG_TAG, e, "Fail to invoke HUN client API");
    }
  }

  @Override
  public void hideWindow() {
    if (!isApiAlive(api)) {
      return;
    }
    try {
      api.hideWindow();
    } catch (RemoteException e) {
      LogUtil.logW(LOG_TAG, e, "Fail to invoke HUN client API");
    }
  }

  /**
   * The null check must come first, because the second check calls asBinder() on the API.
   */
  private static boolean isApiAlive(HeadsUpNotificationRemoteControlApi api) {
    if (api == null) {
      LogUtil.logW(LOG_TAG, "No HUN client API registered, the request is ignored");
      return false;
    }
    if (!api.asBinder().isBinderAlive()) {
      LogUtil.logW(LOG_TAG, "HUN client API is disconnected, the request is ignored");
      return false;
    }
    return true;
  }
}
