package com.google.android.clockwork.home.appoid;

import android.content.Context;

/**
 * Gives AppoidSections access to their containing Appoid and its context.
 */
public final class AppoidSection$SectionEventListener {
  public final Appoid appoid;
  public final Context context;

  /**
   * Package-private constructor; both the Appoid and its context are fixed at construction.
   */
  AppoidSection$SectionEventListener(Appoid appoid, Context context) {
    this.appoid = appoid;
    this.context = context;
  }
}
