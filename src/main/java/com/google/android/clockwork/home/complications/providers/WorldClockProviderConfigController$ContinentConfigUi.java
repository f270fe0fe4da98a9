package com.google.android.clockwork.home.complications.providers;

/** Wraps the Fragment that lists the continents. */
final class WorldClockProviderConfigController$ContinentConfigUi {

  /** The Fragment that displays the ContinentItems. */
  public final ContinentConfigFragment fragment;

  WorldClockProviderConfigController$ContinentConfigUi(ContinentConfigFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * TimeZoneConfigFragment calls this on dismissal to let the continent list take focus again.
   */
  public final void setFocusable(boolean focusable) {
    fragment.setFocusable(focusable);
  }
}
