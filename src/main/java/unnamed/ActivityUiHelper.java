package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/** Gives a screen's controller the activity's content view to fill. */
public final class ActivityUiHelper {
  public final Activity activity;

  public ActivityUiHelper(Activity activity) {
    this.activity = activity;
  }

  /** The root of the layout the activity set as its content. */
  public ViewGroup getContentRoot() {
    return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
  }
}
