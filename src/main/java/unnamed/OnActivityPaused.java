package unnamed;

import android.app.Activity;

/** Lifecycle callback told when an activity pauses. */
public interface OnActivityPaused {
    void onActivityPaused(Activity activity);
}
