package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.google.android.clockwork.home.tiles.SingleTileChooserActivity;

/** Opens the single-tile settings from the tile chooser and closes the chooser. */
public final class SettingsClickListener implements View.OnClickListener {
  private final Activity activity;

  public SettingsClickListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivity(new Intent(activity, SingleTileChooserActivity.class));
    activity.finish();
  }
}
