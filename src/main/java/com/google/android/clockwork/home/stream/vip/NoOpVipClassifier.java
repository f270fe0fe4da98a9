/*
 * Used when the VIP feature flag is off: init and recording do nothing, and every notification is
 * classified as NOT_A_VIP, which has no vibration pattern.
 */
package com.google.android.clockwork.home.stream.vip;

import com.google.android.clockwork.common.stream.StreamItemData;

/**
 * No-op implementation.
 *
 * <p>Used when the feature is gated off.
 */
public final class NoOpVipClassifier implements VipClassifier {
  @Override
  public void init() {}

  @Override
  public VipClassificationResult classify(StreamItemData notification) {
    return DefaultVipClassifier.NOT_A_VIP;
  }

  @Override
  public void extractAndRecordName(StreamItemData notification) {}
}
