/*
 * Result callback for an avatar image load; it hands the returned file descriptor to a background
 * decode task.
 */
package com.google.android.clockwork.wcs.accounts;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.people.Images$LoadImageResult;

public final class GcoreAccountsRetriever$$ExternalSyntheticLambda2 implements ResultCallback {
  public final GcoreAccountsRetriever retriever;
  public final int requestedSize;

  public GcoreAccountsRetriever$$ExternalSyntheticLambda2(
      GcoreAccountsRetriever retriever, int recommendedAvatarSizePixels) {
    this.retriever = retriever;
    this.requestedSize = recommendedAvatarSizePixels;
  }

  @Override
  public final void onResult(Result result) {
    GcoreAccountsRetriever retriever = this.retriever;
    int i = this.requestedSize;
    Images$LoadImageResult loadImageResult = (Images$LoadImageResult) result;
    // On a failed status or a missing descriptor nothing happens, so the avatar view keeps what it
    // shows.
    if (loadImageResult.getStatus().isSuccess()
        && loadImageResult.getParcelFileDescriptor() != null) {
      // Passes the loaded width and the requested size so the task can choose a sample size. The
      // task also closes the descriptor after decoding.
      new GcoreAccountsRetriever$DecodeFileDescriptorTask(
              loadImageResult.getParcelFileDescriptor(),
              loadImageResult.getWidth(),
              i,
              new GcoreAccountsRetriever$$ExternalSyntheticLambda0(retriever))
          .submitBackground(new Void[0]);
    }
  }
}
