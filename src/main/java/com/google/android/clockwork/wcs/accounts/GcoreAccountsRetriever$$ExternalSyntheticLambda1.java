package com.google.android.clockwork.wcs.accounts;

import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.people.Graph$LoadOwnersResult;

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
    AbstractDataBuffer owners = loadOwnersResult.getOwners();
    if (owners != null) {
      if (owners.getCount() > 0) {
        DataBufferRef dataBufferRef = loadOwnersResult.getOwners().get(0);
        str =
            TextUtils.isEmpty(dataBufferRef.getString("display_name"))
                ? dataBufferRef.getString("account_name")
                : dataBufferRef.getString("display_name");
      }
      owners.release();
    }
    textView.setText(str);
  }
}
