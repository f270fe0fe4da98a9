/*
 * Forwards action-view expand and collapse events to another listener. It first passes the
 * platform MenuItem through the owner's convert, so the delegate sees the converted item.
 */
package unnamed;

import android.view.MenuItem;

final class ExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    final MenuItemConverter owner;
    private final MenuItem.OnActionExpandListener delegate;

    public ExpandListenerWrapper(MenuItemConverter owner, MenuItem.OnActionExpandListener listener) {
        this.owner = owner;
        this.delegate = listener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        // The delegate's return value is passed back unchanged, so it alone decides whether the
        // collapse goes ahead.
        return this.delegate.onMenuItemActionCollapse(this.owner.convert(menuItem));
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        return this.delegate.onMenuItemActionExpand(this.owner.convert(menuItem));
    }
}
