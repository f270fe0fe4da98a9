/*
 * Rejects stream items that should not pass the current do-not-disturb setting, and prints that
 * setting in dumps. While the mode is INTERRUPTION_FILTER_ALL or the feature flag is on,
 * everything passes. Otherwise, local items rely on their own match flag and the rest are checked
 * against the cached notification policy.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;

/** Filter that excludes notifications if they don't match the interruption filter. */
public final class InterruptionFilter implements StreamItemConverter, StateDumpable {

  public final NotificationManager notificationManager;
  private final PolicyCache policyCache;
  private final Provider2 featureFlag;
  private final Provider2 localOnlyFlag;

  public final InterruptionFilterListener interruptionListener = new InterruptionFilterListener(this);

  // Defaults to all notifications have a chance to pass through.
  public int interruptionFilterMode = NotificationManager.INTERRUPTION_FILTER_ALL;

  public InterruptionFilter(Context context, PolicyCache policyCache,
      Provider2 featureFlag,
      Provider2 localOnlyFlag) {
    this.notificationManager = context.getSystemService(NotificationManager.class);
    this.policyCache = policyCache;
    this.featureFlag = featureFlag;
    this.localOnlyFlag = localOnlyFlag;
  }

  @Override
  public ValidationResult convert(StreamItem input) {
    if (!(Boolean) featureFlag.get() && interruptionFilterMode != NotificationManager.INTERRUPTION_FILTER_ALL) {
      StreamItemData data = input.getData();
      // Local items use the system's own match result unless the local-only flag is on; in that
      // case they take the policy path like remote items.
      if (data.isLocal() && !(Boolean) localOnlyFlag.get()) {
        if (!data.getMatchesInterruptionFilter()) {
          return ValidationResult.failure("Does not match interruption filter");
        }
      } else {
        NotificationManager.Policy policy = policyCache.getPolicy();
        // Alarm and call items always pass. Event and reminder items pass only when the policy
        // allows that category, and a null policy lets through only alarms and calls. Example:
        // category reminder with PRIORITY_CATEGORY_REMINDERS set passes.
        if ((policy == null
                || (((policy.priorityCategories & NotificationManager.Policy.PRIORITY_CATEGORY_EVENTS) == 0
                        || !"event".equals(data.getCategory()))
                    && ((policy.priorityCategories & NotificationManager.Policy.PRIORITY_CATEGORY_REMINDERS) == 0
                        || !"reminder".equals(data.getCategory()))))
            && !"alarm".equals(data.getCategory()) && !"call".equals(data.getCategory())) {
          return ValidationResult.failure("Does not match interruption filter");
        }
      }
    }
    return ValidationResult.success();
  }

  @Override
  public void dumpState(IndentingPrinter printer, boolean verbose) {
    printer.printKeyValue("mCurrentInterruptionFilter", interruptionFilterMode);
    printer.printKeyValue("mCurrentPolicy", policyCache.getPolicy());
  }
}
