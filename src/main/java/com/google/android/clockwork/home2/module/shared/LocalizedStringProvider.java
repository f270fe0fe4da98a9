/*
 * Wraps a Context so callers can fetch string resources, plain or formatted with arguments; both
 * methods delegate directly to Context.getString.
 */
package com.google.android.clockwork.home2.module.shared;

import android.content.Context;

/** Provides localized strings. */
public final class LocalizedStringProvider {
  private final Context mContext;

  public LocalizedStringProvider(Context context) {
    mContext = context;
  }

  public String getString(int resId) {
    return mContext.getString(resId);
  }

  public String getString(int resId, Object... formatArgs) {
    return mContext.getString(resId, formatArgs);
  }
}
