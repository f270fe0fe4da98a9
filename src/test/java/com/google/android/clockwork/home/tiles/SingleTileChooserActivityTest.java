/*
 * Installs a fitness app that has a plain label and stores an unrelated tile as the launcher's
 * single-tile choice. It then starts the chooser activity, checks the label and checked state of
 * the first radio button, taps the second button and checks that the fitness tile's component has
 * become the stored choice.
 */
package com.google.android.clockwork.home.tiles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.clockwork.home.application.config.HomeConfig;
import com.google.android.wearable.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.TilePreferences;

/**
 * The single-tile chooser names the configured tile by its app's label, checks the tile
 * chosen before, and a tap on the fitness tile stores it as the launcher's single tile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class SingleTileChooserActivityTest {
  /**
   * Parsed from the "package/class" form that ComponentName.flattenToString produces.
   */
  private static final ComponentName FITNESS_TILE = ComponentName.unflattenFromString(
      "com.google.android.apps.fitness/com.google.android.wearable.fitness.tile.FitTileProviderService");

  @Test
  public void showsChoiceAndStoresTappedFitnessTile() {
    Application application = RuntimeEnvironment.getApplication();
    // A label set as nonLocalizedLabel needs no resources, so the package manager reports "Fit"
    // for the installed package.
    ApplicationInfo fitness = new ApplicationInfo();
    fitness.packageName = FITNESS_TILE.getPackageName();
    fitness.nonLocalizedLabel = "Fit";
    PackageInfo fitnessPackage = new PackageInfo();
    fitnessPackage.packageName = fitness.packageName;
    fitnessPackage.applicationInfo = fitness;
    shadowOf(application.getPackageManager()).installPackage(fitnessPackage);
    TilePreferences preferences =
        new TilePreferences(application, HomeConfig.INSTANCE.get(application));
    ComponentName agenda = new ComponentName("com.example.tiles", "com.example.tiles.AgendaTile");
    // A choice other than the fitness tile is stored first, so the final assertion can only pass
    // if the tap wrote the new value.
    preferences.setSelectedTile(agenda);

    // setup() runs create, start and resume, so the radio views exist before the lookups below.
    SingleTileChooserActivity activity =
        Robolectric.buildActivity(
                SingleTileChooserActivity.class,
                new Intent(application, SingleTileChooserActivity.class))
            .setup()
            .get();
    RadioButton configured = activity.findViewById(R.id.single_tile_chooser_activity_view);
    // The configured single tile is the fitness app's; its button carries the app's label.
    assertEquals("Fit", configured.getText().toString());
    RadioGroup group = activity.findViewById(R.id.radio_group);
    assertEquals(R.id.single_tile_chooser_activity_view, group.getCheckedRadioButtonId());

    activity.findViewById(R.id.single_tile_chooser_activity_view_2).performClick();
    // Runs any work the click posted to the main thread before the checked state and stored tile
    // are read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.id.single_tile_chooser_activity_view_2, group.getCheckedRadioButtonId());
    assertEquals(FITNESS_TILE, preferences.getSelectedTile());
  }
}
