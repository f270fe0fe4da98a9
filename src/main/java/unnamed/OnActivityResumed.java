package unnamed;

import android.app.Activity;

/** Lifecycle callback told when an activity resumes. */
public interface OnActivityResumed {
    void onActivityResumed(Activity activity);
}
