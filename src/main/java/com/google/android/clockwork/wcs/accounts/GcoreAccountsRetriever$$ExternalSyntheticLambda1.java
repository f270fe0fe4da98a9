/*
 * Result callback for an owners lookup; it writes one owner's name into a TextView.
 */
package com.google.android.clockwork.wcs.accounts;

import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.people.Graph$LoadOwnersResult;
import com.google.android.gms.people.model.Owner;
import com.google.android.gms.people.model.OwnerBuffer;

public final class GcoreAccountsRetriever$$ExternalSyntheticLambda1 implements ResultCallback {
  public final TextView view;

  public GcoreAccountsRetriever$$ExternalSyntheticLambda1(TextView textView) {
    this.view = textView;
  }

  @Override
  public final void onResult(Result result) {
    TextView textView = this.view;
    Graph$LoadOwnersResult loadOwnersResult = (Graph$LoadOwnersResult) result;
    String str = null;
    OwnerBuffer owners = loadOwnersResult.getOwners();
    if (owners != null) {
      // Only the first owner is used. Its display name wins unless empty, in which case the
      // account name is shown instead.
      if (owners.getCount() > 0) {
        Owner owner = (Owner) loadOwnersResult.getOwners().get(0);
        str =
            TextUtils.isEmpty(owner.getDisplayName())
                ? owner.getAccountName()
                : owner.getDisplayName();
      }
      // The buffer is released after reading, even when it holds no owners.
      owners.release();
    }
    // With no owners or a null buffer, str stays null and the view's text is set to null.
    textView.setText(str);
  }
}
