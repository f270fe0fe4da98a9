/*
 * Holds a SharedPreferences and a MonotoneClock as public final fields. Construction throws a
 * NullPointerException when the clock is null, while prefs is stored without any check.
 */
package com.google.android.clockwork.home.phenotype.registration;

import android.content.SharedPreferences;

import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.common.base.Preconditions;

public final class BootTimeStore {

  public final SharedPreferences prefs;
  public final MonotoneClock clock;

  public BootTimeStore(SharedPreferences prefs, MonotoneClock clock) {
    this.prefs = prefs;
    Preconditions.checkNotNull(clock); // Trigger NPE if clock is null.
    this.clock = clock;
  }

}
