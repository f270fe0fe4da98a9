/*
 * Adapts a framework ActionMode.Callback to the ActionModeCallback interface and keeps two caches.
 * createActionMode finds or makes an ActionModeWrapper2 for a given ActionModeWrapper, and
 * getMenuWrapper finds or makes a MenuWrapper for a menu. Repeated calls with the same object
 * return the same wrapper, and both kinds of wrapper are built with the stored context.
 */
package unnamed;

import androidx.collection.ArrayMap;
import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

/**
 * Holds a framework ActionMode.Callback and caches the action mode and menu wrappers created
 * for it, so that only one wrapper is created for each object.
 */
public final class FrameworkActionModeCallbackWrapper implements ActionModeCallback {
    public final ActionMode.Callback callback;
    public final Context context;

    /** Cached action mode wrappers. */
    final ArrayList<ActionModeWrapper2> actionModeWrappers;

    /** Cached menu wrappers. */
    final ArrayMap menuWrappers;

    public FrameworkActionModeCallbackWrapper(Context context, final ActionMode.Callback callback) {
        this.context = context;
        this.callback = callback;
        this.actionModeWrappers = new ArrayList<>();
        this.menuWrappers = new ArrayMap();
    }

    @Override
    public final boolean onCreateActionMode(ActionModeWrapper wrapper, Menu menu) {
        throw null;
    }

    @Override
    public final boolean onActionItemClicked(ActionModeWrapper wrapper, MenuItem item) {
        throw null;
    }

    @Override
    public final void onDestroyActionMode(ActionModeWrapper wrapper) {
        throw null;
    }

    @Override
    public final void onPrepareActionMode(ActionModeWrapper wrapper, Menu menu) {
        throw null;
    }

    /**
     * Scans the cached wrappers, comparing each one's actionMode by identity. A miss appends a new
     * wrapper, so the list grows by one for each distinct action mode, and a lookup costs time in
     * proportion to the list's length.
     */
    public final ActionMode createActionMode(ActionModeWrapper actionModeWrapper) {
        int size = this.actionModeWrappers.size();
        for (int i = 0; i < size; ++i) {
            ActionModeWrapper2 existingWrapper = this.actionModeWrappers.get(i);
            if ((null != existingWrapper) && (existingWrapper.actionMode == actionModeWrapper)) {
                return existingWrapper;
            }
        }
        ActionModeWrapper2 newWrapper = new ActionModeWrapper2(this.context, actionModeWrapper);
        this.actionModeWrappers.add(newWrapper);
        return newWrapper;
    }

    /**
     * Looks the menu up in an ArrayMap keyed by the menu object. On a miss the menu must be a
     * MenuImpl, or the cast throws ClassCastException before anything is cached.
     */
    public final Menu getMenuWrapper(Menu menu) {
        Menu wrapper = (Menu) this.menuWrappers.get(menu);
        if (wrapper == null) {
            wrapper = new MenuWrapper(this.context, (MenuImpl) menu);
            this.menuWrappers.put(menu, wrapper);
        }
        return wrapper;
    }
}
