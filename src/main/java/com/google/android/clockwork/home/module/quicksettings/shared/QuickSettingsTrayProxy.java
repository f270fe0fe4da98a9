/*
 * Forwards each TrayProxy call unchanged to the delegate given at construction, and adds
 * requestShowLabel. That method drives a label animation through a visibility controller that is
 * assigned later to a public field. Until that field is set, requestShowLabel does nothing.
 */
package com.google.android.clockwork.home.module.quicksettings.shared;

import com.google.android.clockwork.home.module.quicksettings.statustray.TrayAndLabelVisibilityController;
import com.google.android.clockwork.home.uimodetray.TrayPositionListener;
import com.google.android.clockwork.home.uimodetray.TrayProxy;

/**
 * Exposes only the tray functionality that quicksettings needs.
 *
 * The {@link TrayProxy} methods are delegated to the proxy given at creation.
 */
public final class QuickSettingsTrayProxy implements TrayProxy {
    private final TrayProxy delegate;
    /**
     * Left null by the constructor and set from outside; requestShowLabel reads it once into a
     * local and skips all work while it is null.
     */
    public TrayAndLabelVisibilityController trayAndLabelVisibilityController;

    public QuickSettingsTrayProxy(TrayProxy delegate) {
        this.delegate = delegate;
    }

    @Override
    public void requestCloseTray(boolean withAnimation) {
        delegate.requestCloseTray(withAnimation);
    }

    @Override
    public void requestOpenTray(boolean withAnimation) {
        delegate.requestOpenTray(withAnimation);
    }

    @Override
    public void setTrayLockedOpen(boolean lockedOpen) {
        delegate.setTrayLockedOpen(lockedOpen);
    }

    @Override
    public boolean isTrayOpen() {
        return delegate.isTrayOpen();
    }

    @Override
    public boolean isTrayBeingDragged() {
        return delegate.isTrayBeingDragged();
    }

    @Override
    public boolean isTrayAnimating() {
        return delegate.isTrayAnimating();
    }

    @Override
    public void addTrayPositionListener(TrayPositionListener listener) {
        delegate.addTrayPositionListener(listener);
    }

    public final void requestShowLabel(int index) {
        TrayAndLabelVisibilityController trayAndLabelVisibilityController = this.trayAndLabelVisibilityController;
        if (trayAndLabelVisibilityController != null) {
            // Cancels any pending linger timeout before starting the new animation, so a timeout
            // queued for an earlier label does not run afterward.
            trayAndLabelVisibilityController.handler.removeCallbacks(trayAndLabelVisibilityController.onLabelLingerTimeout);

            // Hands the transitioner the fixed values 0 and 3, the requested label index and
            // onLabelShown as its final argument.
            trayAndLabelVisibilityController.transitioner.animateBetween(
                    0,
                    3,
                    index,
                    trayAndLabelVisibilityController.onLabelShown);
        }
    }
}
