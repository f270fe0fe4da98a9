package com.google.android.clockwork.common.wearable.wcs.notification.alert;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannel;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannels;

/**
 * Pure functions for determining whether a notification should be interruptive and how.
 */
public final class AlertingExtractor {
  /**
   * Returns whether the item should interrupt: its importance (from the channel, or from the
   * legacy priority and interruptive flag) is at least 3 and it is noisy.
   */
  public static boolean isInterruptive(StreamItemData item) {
    // Determine a standard importance level (taking into account both notification channels
    // and post priority)
    CwChannel channel = item.getChannel();

    // Importance is on a scale where 3 or more means the item may intrude.
    int importance;
    if (channel == null) {
      importance = priorityAndInterruptivityToImportance(item);
    } else {
      // A default channel defers to the legacy priority and interruptive flag only when its
      // importance is unspecified.
      if (channel.isDefaultChannel()) {
        importance = channel.getImportance();
        // -1000: importance unspecified
        if (importance == -1000) {
          // Fall back to legacy interruptive bool + priority
          importance = priorityAndInterruptivityToImportance(item);

          // If the item makes no sound, cap its importance at 2.
          if (!isNoisy(item) && importance > 2) {
            // After this cap and the upgrade below, quiet items end at 2 or less and noisy ones at
            // 3 or more.
            importance = 2;
          }

          // If we have an intent to make noise but didn't allow
          // for a high enough priority, then upgrade the request.
          if (isNoisy(item) && importance < 3) {
            importance = 3;
          }
        }
      } else {
        // A non-default channel's importance is used as is, even -1000, which never reaches 3.
        importance = channel.getImportance();
      }
    }

    // Both are required: a high-importance silent item does not interrupt, nor does a noisy
    // low-importance one.
    if (importance >= 3 && isNoisy(item)) {
      // The importance indicates that it should intrude and it makes sound or vibrates.
      return true;
    }
    return false;
  }

  /** Audio or vibration should be used to send alert if true. */
  public static boolean isNoisy(StreamItemData item) {
    // Any vibration pattern counts as noisy, even when the channel has no sound.
    if (getVibrationPattern(item) != null) {
      return true;
    }
    CwChannel channel = item.getChannel();
    // Without a real channel, the legacy interruptive flag stands in for sound.
    if (channel == null || channel.isDefaultChannel()) {
      return item.isInterruptive();
    }
    return channel.getHasSound();
  }

  /**
   * Returns the corresponding importance from the notification post's old priority and interruptive
   * flag.
   */
  private static int priorityAndInterruptivityToImportance(StreamItemData item) {
    // Non-interruptive posts map to 2, just below the intrusion threshold of 3.
    if (!item.isInterruptive()) {
      return 2;
    }
    // Priority is clamped to the range [-2, 2].
    switch (Math.max(Math.min(item.getPriority(), 2), -2)) {
      // Out-of-range priorities clamp first, so 5 maps to 4 and -7 maps to 1.
      case -2:
        return 1;
      case -1:
        return 2;
      case 0:
        return 3;
      case 1:
      case 2:
        return 4;
      default:
        return 3;
    }
  }

  /**
   * Returns the vibration pattern of a stream item. Can return null in the following cases:
   *
   * <p>1. The card asks for no vibration pattern. 2. The card's notification channel does not
   * vibrate.
   */
  public static long[] getVibrationPattern(StreamItemData item) {
    CwChannel channel = item.getChannel();

    // The item's own pattern may be null, meaning no vibration.
    if (channel == null || channel.isDefaultChannel()) {
      // Fall back to the vibrationPattern for when there is no channel set.
      return item.getVibrationPattern();
    }

    if (!channel.getShouldVibrate()) {
      return null;
    }
    // A vibrating channel without its own pattern gets the default, so this branch never returns
    // null.
    return channel.getVibrationPattern() != null
        ? channel.getVibrationPattern()
        : CwChannels.DEFAULT_VIBRATION_PATTERN;
  }
}
