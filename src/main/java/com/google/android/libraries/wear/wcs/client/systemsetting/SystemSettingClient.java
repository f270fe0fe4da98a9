package com.google.android.libraries.wear.wcs.client.systemsetting;

import com.google.common.util.concurrent.ListenableFuture;


/** Client-side interface to access system settings data. */
public interface SystemSettingClient {

  /**
   * Returns whether the unread dot is currently enabled.
   *
   * @return A {@link ListenableFuture} containing the current setting - 'true' if enabled, 'false'
   *     if disabled.
   */
  ListenableFuture getUnreadDotSetting();

  /**
   * Registers to listen for the unread dot setting changes.
   *
   * @param systemSettingListener Listener which should be invoked when unread dot setting changes.
   * @return A {@code ListenableFuture} containing the {@link SystemSettingApiResult} of the
   *     complete function
   */
  ListenableFuture subscribe(SystemSettingListener systemSettingListener);

  /**
   * Un-registers from listening unread dot setting changes.
   *
   * @param systemSettingListener Listener which need to be unregistered.
   * @return A {@code ListenableFuture} containing the {@link SystemSettingApiResult} of the
   *     complete function
   */
  ListenableFuture unsubscribe(SystemSettingListener systemSettingListener);
}
