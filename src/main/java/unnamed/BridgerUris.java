/*
 * Exposes a wear-scheme URI for the /bridger/ path; loading the class also calls buildFeaturePath
 * for remote_dismissal.
 */
package unnamed;

import android.net.Uri;

public final class BridgerUris {
  public static final Uri BRIDGER_URI = new Uri.Builder().scheme("wear").path("/bridger/").build();

  static {
    WearUtils.buildFeaturePath("remote_dismissal", "/items");
  }
}
