/*
 * Keeps the Provider passed to its constructor in a public final field for callers to read.
 */
package com.google.android.clockwork.wcs.complications.providers;

import javax.inject.Provider;

public final class BatteryDataBuilderFactory {
  public final Provider intentVerifierProvider;

  public BatteryDataBuilderFactory(Provider provider) {
    intentVerifierProvider = provider;
  }
}
