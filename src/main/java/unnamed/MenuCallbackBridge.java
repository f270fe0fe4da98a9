/*
 * Adapts menu close and open events for one of two owners, chosen by the mode given at
 * construction: modes 0 and 1 drive a PopupWindow2, and any other mode hands off to the
 * presenter's own callback. onChanged handles a menu closing by closing the matching popup state
 * or the root menu. shouldHandle handles a menu opening by telling the window callback or asking
 * the presenter's callback. The owner is cast on each call according to mode, so the constructor
 * used must match the mode.
 */
package unnamed;

import android.view.Window;

public final class MenuCallbackBridge implements ChangeListener3 {
    private final int mode;
    final Object owner;

    @Override
    public final void onChanged(FragmentManagerHost host, boolean changing) {
        switch (mode) {
            case 0: {
                FragmentManagerHost parent = host.getRootMenu();
                // The state is looked up for the root menu, whether or not host is a submenu.
                FragmentManagerHost target = parent != host ? parent : host;
                FragmentState state = ((PopupWindow2) owner).findStateForMenu(target);
                if (state != null) {
                    // For a submenu, the closed event is dispatched with the state id and the root
                    // menu, and the state is then closed with true. For the root menu itself, the
                    // changing flag is passed through.
                    if (parent != host) {
                        ((PopupWindow2) owner).dispatchClosed(state.id, state, parent);
                        ((PopupWindow2) owner).closeState(state, true);
                    } else {
                        ((PopupWindow2) owner).closeState(state, changing);
                    }
                }
                return;
            }
            case 1:
                ((PopupWindow2) owner).handleMenuClosed(host);
                return;
            default: {
                // Closing a submenu closes its whole root menu, with false, before the presenter's
                // callback hears of it.
                if (host instanceof SubMenuItem) {
                    host.getRootMenu().close(false);
                }
                ChangeListener3 callback;
                callback = ((BaseMenuPresenter) owner).callback;
                if (callback != null) {
                    callback.onChanged(host, changing);
                }
                return;
            }
        }
    }

    @Override
    public final boolean shouldHandle(FragmentManagerHost menu) {
        switch (mode) {
            case 0:
                // Only a root menu is reported, and only while callbacks are enabled, a window
                // callback exists and the popup is not destroyed. True is returned in every case.
                if (menu == menu.getRootMenu()) {
                    PopupWindow2 popup = (PopupWindow2) owner;
                    if (popup.menuCallbacksEnabled) {
                        Window.Callback window = popup.getWindowCallback();
                        if (window != null) {
                            if (!((PopupWindow2) owner).destroyed) {
                                window.onMenuOpened(108, menu);
                            }
                        }
                    }
                }
                return true;
            case 1: {
                Window.Callback window = ((PopupWindow2) owner).getWindowCallback();
                if (window != null) {
                    window.onMenuOpened(108, menu);
                }
                return true;
            }
            default: {
                // The presenter's own menu yields false. Other menus are handed to its callback,
                // or yield false when it has none.
                if (menu != ((OverflowMenuPresenter) owner).menu) {
                    AmbientModeHost modeHost = ((SubMenuItem) menu).item;
                    ChangeListener3 callback = ((BaseMenuPresenter) owner).callback;
                    if (callback != null) {
                        return callback.shouldHandle(menu);
                    }
                }

                return false;
            }
        }
    }

    public MenuCallbackBridge(PopupWindow2 popup, int mode) {
        super();
        this.mode = mode;
        this.owner = popup;
    }

    public MenuCallbackBridge(OverflowMenuPresenter presenter, int mode) {
        super();
        this.mode = mode;
        this.owner = presenter;
    }
}
