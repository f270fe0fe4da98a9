/*
 * Decides whether a stream item may alert, using one of four checks chosen by the mode passed at
 * construction. The checks are a pass-through that logs, an importance-and-noise test, a rejection
 * of full sync re-posts, and a group alert behavior test. The noise test gets an effective
 * importance from the item's channel, or from its legacy priority when the channel gives none.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannel;

/**
 * Alerting filter whose check is chosen by its mode: bedtime mode, noisiness, full sync re-posts
 * or group alert behavior.
 */
public final class BedtimeAlertingFilter implements StreamItemConverter {

  /**
   * Selects the branch in convert: 0, 1 and 2 pick the named checks, and every other value,
   * negatives included, falls to the group alert check.
   */
  private final int mode;

  /**
   * Uses the item's own vibrate and sound flags when it has no channel or only the default
   * channel; otherwise the channel's settings decide.
   */
  static boolean isNoisy(StreamItemData data) {
    CwChannel channel = data.getChannel();
    if (channel == null || channel.isDefaultChannel()) {
      return data.getShouldVibrate() || data.getHasSound();
    }
    return channel.getShouldVibrate() || channel.getHasSound();
  }

  /**
   * Clamps the legacy priority to -2..2 before mapping it, so a priority of 5 counts as 2 and
   * gives IMPORTANCE_HIGH, and -7 gives IMPORTANCE_MIN.
   */
  private static int importanceFromPriority(StreamItemData data) {
    switch (CommonUtils.clampInt(data.getPriority(), -2, 2)) {
      case -2:
        return NotificationManagerCompat.IMPORTANCE_MIN;
      case -1:
        return NotificationManagerCompat.IMPORTANCE_LOW;
      case 0:
        return NotificationManagerCompat.IMPORTANCE_DEFAULT;
      case 1:
      case 2:
        return NotificationManagerCompat.IMPORTANCE_HIGH;
    }
    return NotificationManagerCompat.IMPORTANCE_DEFAULT;
  }

  public BedtimeAlertingFilter(Context context, int mode) {
    this.mode = mode;
    context.getContentResolver();
  }

  public BedtimeAlertingFilter(int mode) {
    this.mode = mode;
  }

  @Override
  public ValidationResult convert(StreamItem input) {
    switch (mode) {
      case 0: // bedtime mode, flag is off
        {
          input.getData();
          Boolean.valueOf(false).booleanValue();
          LogUtil.debug("BedtimeModeAlertingFilter", "Filter disabled. Flag is off");
          return ValidationResult.success();
        }
      case 1: // only noisy
        {
          StreamItemData data = input.getData();
          CwChannel channel = data.getChannel();
          int importance;
          if (channel == null) {
            importance = importanceFromPriority(data);
          } else if (channel.isDefaultChannel()) {
            importance = channel.getImportance();
            if (importance == NotificationManagerCompat.IMPORTANCE_UNSPECIFIED) {
              importance = importanceFromPriority(data);
              if (isNoisy(data)) {
                importance = Math.max(importance, NotificationManagerCompat.IMPORTANCE_DEFAULT);
              } else {
                importance = Math.min(importance, NotificationManagerCompat.IMPORTANCE_LOW);
              }

            }
          } else {
            importance = channel.getImportance();
          }

          // Both checks must pass, so an IMPORTANCE_HIGH channel with no sound or vibration is
          // still rejected.
          if (importance < NotificationManagerCompat.IMPORTANCE_DEFAULT) {
            return ValidationResult.failure("Notification importance is below the threshold");
          }
          if (!isNoisy(data)) {
            return ValidationResult.failure("Notification is not noisy");
          }
          return ValidationResult.success();
        }
      case 2: // only new notifications
        {
          if (input.getData().isFullSync()) {
            return ValidationResult.failure("Item re-posted by full sync");
          }
          return ValidationResult.success();
        }
      default: // group alert behavior
        {
          // A summary is rejected when its group says children alert, and a child is rejected when
          // the group says the summary alerts; GROUP_ALERT_ALL passes both.
          if (input.getData().isGroupSummary()
              && input.getData().getGroupAlertBehavior() == Notification.GROUP_ALERT_CHILDREN) {
            return ValidationResult.failure("Modified item is summary but alerting is done by children");
          }
          if (!input.getData().isGroupSummary()
              && input.getData().getGroupAlertBehavior() == Notification.GROUP_ALERT_SUMMARY) {
            return ValidationResult.failure("Modified item is child but alerting done by summary");
          }
          return ValidationResult.success();
        }
    }
  }
}
