package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.clockwork.home.module.oobe.OobeService;

/** Skip on the "cards appear here" screen: tells the OOBE service to skip the tutorial, then closes. */
public final class CardsSkipListener implements View.OnClickListener {
  private final Activity activity;

  public CardsSkipListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.startService(
        new Intent(this.activity, OobeService.class)
            .setAction("com.google.android.clockwork.action.TUTORIAL_SKIP"));
    this.activity.finish();
  }
}
