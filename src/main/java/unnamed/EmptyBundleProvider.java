/*
 * Implements SavedStateProvider: saveState creates a Bundle and then throws via throw null.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

final class EmptyBundleProvider implements SavedStateRegistry.SavedStateProvider {
    public EmptyBundleProvider() {
    }

    @Override
    public final Bundle saveState() {
        new Bundle();
        throw null;
    }
}
