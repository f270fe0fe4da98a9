/*
 * Holds one shared LazyContextSupplier that builds the stream preferences from a Context through
 * StreamPrefs$$ExternalSyntheticLambda0; the private constructor prevents instances.
 */
package com.google.android.clockwork.home.tmp.common.stream.internal;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/** Preferences for stream configuration. */
public final class StreamPrefs {

  public static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(
          StreamPrefs$$ExternalSyntheticLambda0.INSTANCE, StreamPrefs.class.getSimpleName());

  private StreamPrefs() {}
}
