/*
 * Task that pushes the placeholder's text down with a top margin so its middle sits at half the
 * screen height, if it is above that.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.clockwork.home.notificationsettings.WearInfoPlaceHolderPreference;

public final class PlaceholderAligner extends NamedRunnable {
  final WearInfoPlaceHolderPreference preference;
  final TextView view;

  @Override
  public final void run() {
    int margin = 0;
    int halfScreenHeight = preference.halfScreenHeight;
    // Example: halfScreenHeight 200 and a view 60 high give target 170. With the view's top at y
    // 100 the margin becomes 70; at y 200 or lower it stays 0.
    int target = halfScreenHeight - view.getHeight() / 2;
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    if (target > location[1]) {
      margin = target - location[1];
    }
    // The layout params must be margin layout params (the list's item params).
    ViewGroup.MarginLayoutParams params =
        (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    // The margin is set even when 0, which clears a margin left from an earlier run.
    params.topMargin = margin;
    view.setLayoutParams(params);
  }

  public PlaceholderAligner(WearInfoPlaceHolderPreference src, TextView content) {
    super("WearInfoPlaceHolderPreference");
    this.preference = src;
    view = content;
  }
}
