package com.google.android.libraries.wear.wcs.client.hun;

import com.google.common.util.concurrent.ListenableFuture;


/**
 * Interface describing all operations on HeadsUpNotificationService that are exposed
 * by this SDK.
 */
public interface HeadsUpNotificationClient {
  /**
   * Client identifier. It is a different string from CLIENT_NAME "HunClient" in the configuration.
   */
  public static final String ID = "HeadsUpNotification";

  /**
   * Retrieves the highest supported API version for this client.
   */
  public int getLocalApiVersion();

  /**
   * Retrieves the API version the current connected service supports.
   */
  public ListenableFuture<Integer> getRemoteApiVersion();

  /**
   * Provides a {@link HeadsUpNotificationRemoteControl} to the server. Passing null sends no
   * remote control to the server.
   */
  ListenableFuture<Integer> setRemoteControl(HeadsUpNotificationRemoteControl remoteControl);
}
