/*
 * Wraps a Context so callers fetch localized strings by resource id, optionally formatted with
 * arguments, without holding the Context themselves.
 */
package com.google.android.clockwork.home.quickactions.statustray;

import android.content.Context;

public final class LocalizedStringProvider {
  private final Context context;

  public final String getString(int id) {
    return this.context.getString(id);
  }

  public final String getString(int id, Object... args) {
    return this.context.getString(id, args);
  }

  public LocalizedStringProvider(Context context) {
    this.context = context;
  }
}
