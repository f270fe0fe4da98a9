/*
 * Wraps a menu-item click listener so that each clicked item first passes through a
 * MenuItemConverter. The converted item goes to the wrapped listener, and that listener's boolean
 * return is passed back unchanged.
 */
package unnamed;

import android.view.MenuItem;

final class MenuItemClickWrapper implements MenuItem.OnMenuItemClickListener {
    final MenuItemConverter converter;
    private final MenuItem.OnMenuItemClickListener delegate;

    public MenuItemClickWrapper(MenuItemConverter converter, MenuItem.OnMenuItemClickListener delegate) {
        this.converter = converter;
        this.delegate = delegate;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return this.delegate.onMenuItemClick(this.converter.convert(menuItem));
    }
}
