/*
 * Holds the tile provider service so the controller can reach it, and has no other state.
 */
package com.google.android.clockwork.home.weather;

final class WeatherTileProviderController$PermissionChecker {
  public final WeatherTileProviderService service;

  WeatherTileProviderController$PermissionChecker(WeatherTileProviderService service) {
    this.service = service;
  }
}
