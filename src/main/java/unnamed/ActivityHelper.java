package unnamed;

import android.app.Activity;

/**
 * Holds the activity that a screen's helpers start their work from (TileChooserActivity hands
 * itself in).
 */
public final class ActivityHelper {
  public final Activity activity;

  public ActivityHelper(Activity activity) {
    this.activity = activity;
  }
}
