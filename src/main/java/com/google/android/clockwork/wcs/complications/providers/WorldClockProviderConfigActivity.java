/*
 * Sets up the configuration screen for the world clock complication. It reads the complication id
 * and update flag from the launching intent and builds the time zone data from four resource
 * arrays. It then wires a controller, a UI wrapper and a callbacks object that fragments reach
 * through this activity. Last, it shows the continent list full screen and sets RESULT_CANCELED as
 * the default, which is what the caller gets if the user leaves without choosing. The activity
 * finishes whenever it is paused.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.google.android.clockwork.common.wearable.view.FullscreenFragmentHelper;
import com.google.android.clockwork.wcs.complications.providers.utils.ComplicationProviderSettings;
import com.google.android.wearable.app.R;

/**
 * Config activity for the world clock complication. The user first picks a continent and then a
 * time zone within that continent; time zones are ordered by their offset. The id and code of the
 * selected time zone are saved in the provider settings of the complication.
 */
public class WorldClockProviderConfigActivity extends Hilt_WorldClockProviderConfigActivity {
    public int complicationId;
    private WorldClockProviderConfigController controller;
    public FullscreenFragmentHelper helper;
    public boolean requestUpdate;
    public Fragment timeZonesFragment;
    private WorldClockProviderConfigActivity$WorldClockUI ui;
    public WorldClockProviderConfigController$ControllerUiCallbacks uiCallbacks;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.helper = new FullscreenFragmentHelper(this);
    Intent intent = getIntent();
    // -1 is used when the launcher passes no complication id; the update flag defaults to true, so
    // updates are requested unless the extra turns them off.
    this.complicationId = intent.getIntExtra("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_ID", -1);
    this.requestUpdate = intent.getBooleanExtra("extra_request_update", true);
    Drawable continentIcon = getResources().getDrawable(R.drawable.ic_language_vector, null);
    Drawable timeZoneIcon = getResources().getDrawable(R.drawable.ic_clock, null);
    // The four arrays are parallel and must have equal lengths; otherwise TimeZoneDataGetter
    // throws IllegalArgumentException and onCreate fails.
    String[] continents = getResources().getStringArray(R.array.region_names);
    String[] zones = getResources().getStringArray(R.array.zone_names);
    String[] zoneCodes = getResources().getStringArray(R.array.zone_codes);
    String[] timeZoneIds = getResources().getStringArray(R.array.timezone_ids);
    this.controller = new WorldClockProviderConfigController(
            complicationId, 
            new TimeZoneDataGetter(continentIcon, timeZoneIcon, continents, zones, zoneCodes, timeZoneIds), 
            new ComplicationProviderSettings("wcs.complications.providers.WorldClockProviderService", this)
            );
    this.ui = new WorldClockProviderConfigActivity$WorldClockUI(this);
    WorldClockProviderConfigController worldClockProviderConfigController = this.controller;
    worldClockProviderConfigController.ui = this.ui;
    WorldClockProviderConfigActivity$WorldClockUI controllerUi = 
    worldClockProviderConfigController.ui;
    WorldClockProviderConfigController$ControllerUiCallbacks callbacks = new WorldClockProviderConfigController$ControllerUiCallbacks(worldClockProviderConfigController);
    // Fragments read uiCallbacks from this activity, so it must be set before the first fragment
    // is shown below.
    controllerUi.activity.uiCallbacks = callbacks;
    
    this.controller.ui.activity.helper.showFragment(new ContinentConfigFragment());
    setResult(RESULT_CANCELED);
  }

  @Override
  protected final void onPause() {
    super.onPause();
    // Because the activity finishes on pause, it never resumes; the result already set, canceled
    // by default, is what the caller gets.
    this.finish();
  }
}
