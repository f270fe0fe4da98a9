package unnamed;

import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.clockwork.packagemanager.Constants;

/**
 * Data item paths of the package sync and of the pay availability item. The package count item
 * stands under the same prefix as the packages it counts: the local edition prefix on local
 * edition devices, the embedded package prefix on the others.
 */
public final class DataPaths {
  public static final String PACKAGE_COUNT_PATH = Constants.PACKAGE_PREPEND_PATH + "/package_count";
  public static final String LE_PACKAGE_COUNT_PATH = Constants.PACKAGE_PREPEND_PATH_V1 + "/package_count";
  /** The watch's pay availability, shared with the phone under the pay feature. */
  public static final String PAY_AVAILABILITY = WearableHostUtil.pathWithFeature("pay", "/availability");

  private DataPaths() {}
}
