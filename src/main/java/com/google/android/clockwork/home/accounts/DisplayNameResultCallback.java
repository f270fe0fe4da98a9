/*
 * Puts the display name of the first owner in a People owners result into a TextView. When there
 * is no owner buffer or it is empty, the text is set to null.
 */
package com.google.android.clockwork.home.accounts;

import android.widget.TextView;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.people.model.OwnerRef;
import com.google.android.gms.people.Graph$LoadOwnersResult;
import com.google.android.gms.people.model.Owner;

final class DisplayNameResultCallback implements ResultCallback {
    private final TextView displayNameView;

    DisplayNameResultCallback(TextView textView) {
        this.displayNameView = textView;
    }

    @Override
    public final void onResult(Result result) {
        String displayName = null;
        Graph$LoadOwnersResult ownersResult = (Graph$LoadOwnersResult) result;
        DataBuffer owners = ownersResult.getOwners();
        if (owners != null) {
            if (owners.getCount() > 0) {
                // Reads row 0 through OwnerRef on the owners' data holder; this must happen before
                // the buffer is released below.
                displayName = ((Owner) new OwnerRef(ownersResult.getOwners().mDataHolder, 0)).getDisplayName();
            }
            // Released only when it is non-null, and only after the name string has been read out.
            owners.release();
        }
        this.displayNameView.setText(displayName);
    }
}
