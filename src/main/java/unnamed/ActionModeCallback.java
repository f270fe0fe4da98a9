/*
 * Callback interface for an action mode's lifecycle: creation, preparation, item clicks and
 * destruction, each given the ActionModeWrapper involved.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

public interface ActionModeCallback {
    boolean onCreateActionMode(ActionModeWrapper actionMode, Menu menu);

    void onPrepareActionMode(ActionModeWrapper actionMode, Menu menu);

    boolean onActionItemClicked(ActionModeWrapper actionMode, MenuItem item);

    void onDestroyActionMode(ActionModeWrapper actionMode);
}
