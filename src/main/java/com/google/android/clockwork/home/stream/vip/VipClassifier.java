package com.google.android.clockwork.home.stream.vip;

import com.google.android.clockwork.common.stream.StreamItemData;

/**
 * Determines if a notification should be considered a VIP.
 *
 * <p>VIP notifications get a distinct vibration pattern.
 */
public interface VipClassifier {
  /** Prepares the classifier before use. */
  void init();

  /**
   * Return a result object with the vibration pattern if the result is a VIP. Return a non-VIP
   * result otherwise
   */
  VipClassificationResult classify(StreamItemData notification);

  /** Parse the notification and record the sender's name for future VIP classification */
  void extractAndRecordName(StreamItemData notification);
}
