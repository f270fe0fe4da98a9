/*
 * Holds the context, API client and target avatar view used by the owner and avatar callbacks.
 * avatarView is assigned from outside and read when a decoded bitmap arrives.
 */
package com.google.android.clockwork.wcs.accounts;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.wearable.libs.contactpicker.view.CircledAvatarView;

public final class GcoreAccountsRetriever {
  public static final String TAG = GcoreAccountsRetriever.class.getSimpleName();
  public final Context context;
  public final GoogleApiClient googleApiClient;
  public CircledAvatarView avatarView;

  public GcoreAccountsRetriever(Context context, GoogleApiClient googleApiClient) {
    this.context = context;
    this.googleApiClient = googleApiClient;
  }
}
