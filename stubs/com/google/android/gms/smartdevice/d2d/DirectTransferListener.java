// Stand-in for the Play services smart device API's DirectTransferListener: told of an account
// transfer's progress.
package com.google.android.gms.smartdevice.d2d;

import android.app.PendingIntent;

public interface DirectTransferListener {
    /** Errors come with a Play services status code; listeners that only show UI ignore them. */
    default void onError(int code, String description) {}

    void onShowUi(PendingIntent pendingIntent);

    /** Told when the transfer has completed; no transfer runs on these machines. */
    default void onCompleted() {}
}
