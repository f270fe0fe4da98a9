/*
 * Builds the bridge-mode dismissal feature path and a wear URI for it with a trailing slash
 * appended.
 */
package unnamed;

import android.net.Uri;

public final class DismissalPaths {

  public static final String DISMISSAL_PREFIX =
      WearUtils.buildFeaturePath("bridge_mode", "/dismissal");

  public static final Uri DISMISSAL_URI =
      WearUtils.buildWearUri(String.valueOf(DISMISSAL_PREFIX).concat("/"));
}
