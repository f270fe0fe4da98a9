/*
 * Decides whether the multi-tiles tutorial state holds, from two boolean providers, a boolean
 * resource and a stored completion mark, and writes that mark to the shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Whether the multi-tiles tutorial is shown, and its completion mark in the preferences (split
 * from the Kotlin TilesBackendDataController, where it was the (preferences, bypass, enabled,
 * context) meaning).
 */
public final class TilesTutorialState {
    public final Object preferences;
    final Object bypassProvider;
    final Object enabledProvider;
    final Object context;

    public TilesTutorialState(SharedPreferences preferences, Provider bypassProvider, Provider enabledProvider, Context context) {
        this.preferences = preferences;
        this.bypassProvider = bypassProvider;
        this.enabledProvider = enabledProvider;
        this.context = context;
    }

    /**
     * A true bypass gives false. Otherwise, when the resource flag and the enabled provider are
     * both true, the result is the stored mark (false if never set); when either is false, the
     * result is true.
     */
    public boolean shouldShowTutorial() {
        boolean bypassed = (Boolean) ((Provider) bypassProvider).get();
        boolean result = false;
        if (!bypassed) {
            if (((Context) context).getResources().getBoolean(2131034129) && (Boolean) ((Provider) enabledProvider).get()) {
                if (((SharedPreferences) preferences).getBoolean("multi_tiles_tutorial_completed", false)) {
                    return true;
                }
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * apply() commits the edit asynchronously, so this returns before the write reaches disk.
     */
    public void markTutorialCompleted() {
        ((SharedPreferences) preferences).edit().putBoolean("multi_tiles_tutorial_completed", true).apply();
    }
}
