// Stand-in for the Play services smart device API's target side of an account transfer.
package com.google.android.gms.smartdevice.d2d;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface TargetDeviceApi {
    PendingResult<Status> startDirectTransfer(GoogleApiClient client, BootstrapOptions options,
            ParcelFileDescriptor[] sockets, DirectTransferListener listener);

    PendingResult<Status> abortDirectTransfer(GoogleApiClient client);
}
