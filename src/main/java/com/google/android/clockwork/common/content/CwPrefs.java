package com.google.android.clockwork.common.content;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/** Opens the app's shared preferences files. */
public final class CwPrefs {
  /** The app's default preferences file (the one PreferenceManager names), opened once. */
  public static final LazyContextSupplier<SharedPreferences> DEFAULT =
      new LazyContextSupplier<>(
          context -> wrap(context, context.getPackageName() + "_preferences"), "CwPrefs");

  private CwPrefs() {}

  /** The preferences file of that name, private to the app. Opening it may read the disk. */
  public static SharedPreferences wrap(Context context, String name) {
    return context.getSharedPreferences(name, Context.MODE_PRIVATE);
  }
}
