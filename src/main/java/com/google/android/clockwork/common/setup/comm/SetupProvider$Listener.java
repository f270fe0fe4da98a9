/*
 * Ties one DefaultSetupController to SetupProvider, which forwards status changes to it.
 */
package com.google.android.clockwork.common.setup.comm;

public final class SetupProvider$Listener {
  public final DefaultSetupController controller;

  SetupProvider$Listener(DefaultSetupController controller) {
    this.controller = controller;
  }
}
