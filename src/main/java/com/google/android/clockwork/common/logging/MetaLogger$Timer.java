/*
 * Handle with a single stop method that ends a timing started through MetaLogger.
 */
package com.google.android.clockwork.common.logging;

public abstract interface MetaLogger$Timer {
  public abstract void stop();
}
