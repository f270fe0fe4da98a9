package com.google.android.libraries.wear.wcs.contract.deeplink;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Possible result codes sent back in response to a deep link request indicating success
 * or failure modes.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DeepLinkServiceResult {
  /**
   * Success is zero and every failure code is negative, so callers can test the sign.
   */
  public static final int RESULT_OK = 0;
  /** CW doesn't have a supported device */
  public static final int NO_SUPPORTED_DEVICE = -1;
  /** There was a failure sending the deep link request. */
  public static final int RPC_SEND_FAILURE = -2;
}
