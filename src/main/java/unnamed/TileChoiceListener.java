/*
 * Turns a radio choice in the single-tile chooser into the stored selected tile: a fixed fitness
 * component for one button, the component string the preferences return for any other button.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.widget.RadioGroup;

import com.google.android.wearable.app.R;

/**
 * Stores the single tile picked in the single-tile chooser: the fitness tile for its button, the
 * configured default tile for the other.
 */
public final class TileChoiceListener implements RadioGroup.OnCheckedChangeListener {
    private static final String FITNESS_TILE_COMPONENT =
            "com.google.android.apps.fitness/com.google.android.wearable.fitness.tile.FitTileProviderService";

    private final Activity activity;
    private final TilePreferences preferences;

    public TileChoiceListener(Activity activity, TilePreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The chosen string is parsed into a component; when it cannot be parsed the result is
        // null and the stored selection stays as it was.
        ComponentName chosen = ComponentName.unflattenFromString(
                checkedId == R.id.single_tile_chooser_activity_view_2
                        ? FITNESS_TILE_COMPONENT
                        : preferences.getTileComponentString(false));
        if (chosen != null) {
            preferences.setSelectedTile(chosen);
        }
    }
}
