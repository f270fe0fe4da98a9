package com.google.android.clockwork.home.complications;

import android.content.Context;
import android.preference.Preference;

/** Preference holding the provider app it represents. */
public final class ProviderAppPreference extends Preference {
  /**
   * Set by the fragment right after construction. The click listener casts back to this type to
   * read it.
   */
  public ProviderChooserController$ProviderApp providerApp;

  public ProviderAppPreference(Context context) {
    super(context);
  }
}
