package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.home.application.config.HomeConfig;
import com.google.android.clockwork.host.GKeys;

/**
 * The single tile the user picked in the single-tile chooser, kept in the launcher's shared
 * preferences. Without a choice the configured default single tile (GKeys) stands.
 */
public final class TilePreferences {
    private static final String PREFERENCES_NAME = "single_tile";
    private static final String KEY_SELECTED_TILE = "selected_tile_component";

    public final Context context;
    private final SharedPreferences preferences;

    public TilePreferences(Context context, HomeConfig homeConfig) {
        this.context = context;
        this.preferences =
                homeConfig.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The flattened component of the configured default tile; with includeSelection, of the
     * user's choice when one was stored.
     */
    public String getTileComponentString(boolean includeSelection) {
        String defaultComponent = (String) GKeys.TILES_SINGLE_DEFAULT_COMPONENT.retrieve();
        return includeSelection
                ? preferences.getString(KEY_SELECTED_TILE, defaultComponent)
                : defaultComponent;
    }

    /** The chosen tile, or the default one; null when the string is not "package/class". */
    public ComponentName getSelectedTile() {
        return ComponentName.unflattenFromString(getTileComponentString(true));
    }

    public void setSelectedTile(ComponentName component) {
        preferences.edit().putString(KEY_SELECTED_TILE, component.flattenToString()).apply();
    }
}
