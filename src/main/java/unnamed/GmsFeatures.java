/*
 * Declares three Play services Feature constants, each pairing a feature name with a version
 * number of 1, 2 or 3.
 */
package unnamed;

import com.google.android.gms.common.Feature;

/** Play services feature definitions. */
public final class GmsFeatures {

  public static final Feature ACCOUNT_CAPABILITY_API =
      new Feature("account_capability_api", 1);

  public static final Feature GOOGLE_AUTH_SERVICE_ACCOUNTS =
      new Feature("google_auth_service_accounts", 2);

  public static final Feature GOOGLE_AUTH_SERVICE_TOKEN =
      new Feature("google_auth_service_token", 3);
}
