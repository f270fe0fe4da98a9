package com.google.android.clockwork.common.setup.wearable;

/** Callback from methods on {@link CommandHandler}. */
public final class CommandHandler$CommandCallback {

  /**
   * Gives CommandHandler access to the service's current connection.
   */
  public final SetupService service;

  CommandHandler$CommandCallback(SetupService service) {
    this.service = service;
  }

}
