package com.google.android.clockwork.home.stream.bridger;

/** Callback that the {@link WatchBridgedItemsController} uses to reach the bridger. */
public final class BridgerCallback {
  /**
   * Set to the bridger that builds the controller, giving the controller a way back to it.
   */
  public final WatchNotificationBridger bridger;

  public BridgerCallback(WatchNotificationBridger bridger) {
    this.bridger = bridger;
  }

}
