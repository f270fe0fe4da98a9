/*
 * Carries the GcoreAccountsRetriever whose avatarView receives the bitmap decoded by
 * DecodeFileDescriptorTask.
 */
package com.google.android.clockwork.wcs.accounts;

public final class GcoreAccountsRetriever$$ExternalSyntheticLambda0 {
  public final GcoreAccountsRetriever retriever;

  public GcoreAccountsRetriever$$ExternalSyntheticLambda0(GcoreAccountsRetriever gcoreAccountsRetriever) {
    this.retriever = gcoreAccountsRetriever;
  }
}
