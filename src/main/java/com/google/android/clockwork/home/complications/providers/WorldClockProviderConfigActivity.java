package com.google.android.clockwork.home.complications.providers;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.wearable.app.R;

/**
 * Config activity of the world clock complication. The user picks a continent, then a time zone of
 * that continent; the zone's id and code are saved in the provider settings of the complication.
 */
public class WorldClockProviderConfigActivity extends Activity {
  public int complicationId;
  public boolean requestUpdate;
  public final FragmentHelper helper = new FragmentHelper(this);
  public Fragment timeZonesFragment;
  public WorldClockProviderConfigController$UiCallbacks uiCallbacks;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    complicationId =
        intent.getIntExtra("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_ID", -1);
    // Unless the caller opts out, finishing asks for an update of this complication.
    requestUpdate = intent.getBooleanExtra("extra_request_update", true);
    Drawable continentIcon = getResources().getDrawable(R.drawable.ic_language_vector, null);
    Drawable timeZoneIcon = getResources().getDrawable(R.drawable.ic_clock, null);
    WorldClockProviderConfigController controller =
        new WorldClockProviderConfigController(
            complicationId,
            new TimeZoneDataGetter(
                continentIcon,
                timeZoneIcon,
                getResources().getStringArray(R.array.region_names),
                getResources().getStringArray(R.array.zone_names),
                getResources().getStringArray(R.array.zone_codes),
                getResources().getStringArray(R.array.timezone_ids)),
            new ComplicationProviderSettings(
                new ComponentName(this, WorldClockProviderService.class), this));
    // The ui and the callbacks must be in place before a fragment reads them.
    controller.ui = new WorldClockProviderConfigController$Ui(this);
    uiCallbacks = new WorldClockProviderConfigController$UiCallbacks(controller);
    helper.showFragment(new ContinentConfigFragment());
    // RESULT_CANCELED stands unless a time zone is chosen.
    setResult(RESULT_CANCELED);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Leaving the screen ends the flow; nothing is saved unless a zone was clicked.
    finish();
  }

  /** Shows fragments full screen, each over the previous one, and removes them again. */
  public static final class FragmentHelper {
    private final Activity activity;

    public FragmentHelper(Activity activity) {
      this.activity = activity;
    }

    public void showFragment(Fragment fragment) {
      if (activity.isFinishing() || activity.isDestroyed()) {
        return;
      }
      activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }

    public void removeFragment(Fragment fragment) {
      activity.getFragmentManager().beginTransaction().remove(fragment).commit();
    }
  }
}
