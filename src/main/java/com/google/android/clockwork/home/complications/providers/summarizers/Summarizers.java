/*
 * Holds the Context passed at construction in a public final field.
 */
package com.google.android.clockwork.home.complications.providers.summarizers;

import android.content.Context;

public final class Summarizers {
  public final Context context;

  public Summarizers(Context context) {
    this.context = context;
  }
}
