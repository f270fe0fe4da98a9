/*
 * Gives the controller side a handle on TimeZoneConfigFragment, whose screen and shared click
 * listener are used to build rows.
 */
package com.google.android.clockwork.home.complications.providers;

/** Handles Fragment operations associated with just TimeZoneConfigFragment. */
final class WorldClockProviderConfigController$TimeZoneConfigUi {

  public final TimeZoneConfigFragment fragment;

  WorldClockProviderConfigController$TimeZoneConfigUi(TimeZoneConfigFragment fragment) {
    this.fragment = fragment;
  }
}
