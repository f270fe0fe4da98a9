package com.google.android.libraries.wear.wcs.client.capability;

import com.google.common.util.concurrent.ListenableFuture;

/** Client for asynchronously obtaining companion capabilities. */
public interface CompanionCapabilityClient {

  /**
   * The future fires with the set of capability names reported by the companion.
   */
  ListenableFuture getCapabilities();
}
