package com.google.android.clockwork.home.complications.providers;

/** Gives the configuration UIs access to the controller. */
final class WorldClockProviderConfigController$UiCallbacks {
  /**
   * The single controller shared by the continent and time zone fragments.
   */
  public final WorldClockProviderConfigController controller;

  WorldClockProviderConfigController$UiCallbacks(WorldClockProviderConfigController controller) {
    this.controller = controller;
  }
}
