/*
 * True only when Build.TYPE is exactly "user", computed once at class load.
 */
package unnamed;

import android.os.Build;

public final class UserBuildCheck {
  public static final boolean IS_USER_BUILD = "user".equals(Build.TYPE);
}
