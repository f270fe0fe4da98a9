/*
 * Handles the result of an avatar image load. A failed status or a missing file descriptor reports
 * null to the retriever. Otherwise the descriptor is decoded on a background task, and the bitmap
 * comes back through GcoreAccountsRetriever$OnImageLoaded.
 */
package com.google.android.clockwork.home.accounts;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.people.Images$LoadImageResult;

final class AvatarResultCallback implements ResultCallback {
    public final GcoreAccountsRetriever retriever;
    private final int size;

    AvatarResultCallback(GcoreAccountsRetriever gcoreAccountsRetriever, int size) {
        this.retriever = gcoreAccountsRetriever;
        this.size = size;
    }

    @Override
    public final void onResult(Result result) {
        Images$LoadImageResult imageResult = (Images$LoadImageResult) result;
        if (!imageResult.getStatus().isSuccess() || imageResult.getParcelFileDescriptor() == null) {
            this.retriever.onAvatarLoaded(null);
        } else {
            // The image width and the requested size together set the decode sample size.
            new GcoreAccountsRetriever$DecodeFileDescriptorTask(imageResult.getParcelFileDescriptor(), imageResult.getWidth(), this.size, new GcoreAccountsRetriever$OnImageLoaded(this)).submitBackground(new Void[0]);
        }
    }
}
