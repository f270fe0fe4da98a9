/*
 * Holds the controller so fragments of the config activity can reach the shared controller state
 * through one reference.
 */
package com.google.android.clockwork.wcs.complications.providers;

final class WorldClockProviderConfigController$ControllerUiCallbacks {
  final WorldClockProviderConfigController controller;

  public WorldClockProviderConfigController$ControllerUiCallbacks(WorldClockProviderConfigController controller) {
    this.controller = controller;
  }
}
