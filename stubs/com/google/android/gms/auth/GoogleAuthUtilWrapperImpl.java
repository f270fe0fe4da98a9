// Stand-in for the Play services account utility wrapper (no registry serves it): it only keeps
// the application context its callers read the accounts through.
package com.google.android.gms.auth;

import android.content.Context;

public final class GoogleAuthUtilWrapperImpl {
  public final Context context;

  public GoogleAuthUtilWrapperImpl(Context context) {
    this.context = context;
  }
}
