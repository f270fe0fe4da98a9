package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;

/**
 * Filters notifications if the watch is off-body.
 *
 * Off-body state is set by {@link OffBodyAlertingMuter}.
 */
public final class OffBodyFilter implements StreamItemConverter {

  public final Provider2 enabledFlag;
  /**
   * This class never reads this or enabledFlag; OffBodyAlertingMuter.updateMuting uses it to
   * report status below API 30.
   */
  public final Provider2 mutingControllerSupplier;

  // Default to on-body.
  public volatile boolean muted = false;

  public OffBodyFilter(
      Provider2 enabledFlag,
      Provider2 mutingControllerSupplier) {
    this.enabledFlag = enabledFlag;
    this.mutingControllerSupplier = mutingControllerSupplier;
  }

  @Override
  public ValidationResult convert(StreamItem input) {
    // Written by OffBodyAlertingMuter.updateMuting; volatile so convert sees the latest value.
    if (muted) {
      return ValidationResult.failure("Device is off-body");
    }
    return ValidationResult.success();
  }


}
