package unnamed;

import android.app.Activity;
import android.view.View;

/** Continue on the "cards appear here" screen: closes the screen and leaves the tutorial as it is. */
public final class CardsNextListener implements View.OnClickListener {
  private final Activity activity;

  public CardsNextListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.finish();
  }
}
