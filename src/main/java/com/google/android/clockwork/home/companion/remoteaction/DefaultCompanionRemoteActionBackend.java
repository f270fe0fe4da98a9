/*
 * Holds a Context and a dagger Lazy for openDeepLink, both set once at construction and exposed as
 * public final fields.
 */
package com.google.android.clockwork.home.companion.remoteaction;

import android.content.Context;

import dagger.Lazy;

public final class DefaultCompanionRemoteActionBackend {
  public final Context context;
  public final Lazy openDeepLink;

  public DefaultCompanionRemoteActionBackend(Context context, Lazy openDeepLink) {
    this.context = context;
    this.openDeepLink = openDeepLink;
  }
}
