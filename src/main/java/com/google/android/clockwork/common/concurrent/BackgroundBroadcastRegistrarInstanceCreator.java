/*
 * Factory passed to the LazyContextSupplier behind BackgroundBroadcastRegistrar.INSTANCE; it
 * builds a registrar from the given context.
 */
package com.google.android.clockwork.common.concurrent;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

/** Instance creator for {@link BackgroundBroadcastRegistrar}. */
public final class BackgroundBroadcastRegistrarInstanceCreator
    implements LazyContextSupplier$InstanceCreator {
  public static final BackgroundBroadcastRegistrarInstanceCreator INSTANCE =
      new BackgroundBroadcastRegistrarInstanceCreator();

  private BackgroundBroadcastRegistrarInstanceCreator() {
  }

  @Override
  public final Object createNewInstance(Context context) {
    // Passing the application context rather than the given one keeps the registrar from holding
    // an Activity or Service context that can be destroyed.
    return new BackgroundBroadcastRegistrar(context.getApplicationContext());
  }
}
