/*
 * Adapts a platform ActionProvider to the ActionProviderBase type by forwarding the action view,
 * submenu preparation, submenu check and default action calls to the wrapped provider and
 * returning its results unchanged.
 */
package unnamed;

import android.view.ActionProvider;
import android.view.SubMenu;
import android.view.View;

class ActionProviderWrapper extends ActionProviderBase
{
    /**
     * Wrapped provider that all four overrides read.
     */
    final ActionProvider provider;
    
    public ActionProviderWrapper(final ActionProvider provider) {
        this.provider = provider;
    }
    
    @Override
    public final View onCreateActionView() {
        return this.provider.onCreateActionView();
    }
    
    @Override
    public final void onPrepareSubMenu(final SubMenu subMenu) {
        this.provider.onPrepareSubMenu(subMenu);
    }
    
    @Override
    public final boolean hasSubMenu() {
        return this.provider.hasSubMenu();
    }
    
    @Override
    public final boolean onPerformDefaultAction() {
        return this.provider.onPerformDefaultAction();
    }
}
