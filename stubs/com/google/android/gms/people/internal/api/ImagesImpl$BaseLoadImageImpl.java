// Stand-in for the Play services People client's image load call base (no registry serves it):
// an image load of People.API; it keeps the cancel token the service hands back.
package com.google.android.gms.people.internal.api;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ICancelToken$Stub$Proxy;
import com.google.android.gms.people.Images$LoadImageResult;
import com.google.android.gms.people.People$BasePeopleApiMethodImpl;

public abstract class ImagesImpl$BaseLoadImageImpl extends People$BasePeopleApiMethodImpl<Images$LoadImageResult> {
    /** Guards mCancelToken. */
    protected final Object mSyncToken = new Object();
    protected ICancelToken$Stub$Proxy mCancelToken;

    public ImagesImpl$BaseLoadImageImpl(GoogleApiClient client) {
        super(client);
    }

    @Override
    protected Images$LoadImageResult createFailedResult(Status status) {
        return new ImagesImpl$BaseLoadImageImpl$1(status);
    }
}
