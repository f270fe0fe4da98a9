/*
 * Binder that passes calls to a HunStreamAlerter and a RemoteInputIntentLauncher. Each operation
 * does nothing while enabled is false.
 */
package unnamed;

import android.content.Intent;
import android.os.Binder;

public final class HunLocalBinder extends Binder {
    public HunStreamAlerter service;
    private RemoteInputIntentLauncher callback;
    public boolean enabled;
    
    /**
     * Leaves service and callback null and enabled false, so every method is a no-op.
     */
    public HunLocalBinder() {
    }
    
    public final void hideWindow() {
        if (this.enabled) {
            // Hiding maps to the alert controller's expand(), which detaches the window.
            this.service.alertController.expand();
        }
    }
    
    public HunLocalBinder(final HunStreamAlerter service, final RemoteInputIntentLauncher callback, final boolean enabled) {
        this.service = service;
        this.callback = callback;
        this.enabled = enabled;
    }
    
    public final void onRemoteInputIntent(final Intent intent) {
        if (this.enabled) {
            this.callback.handleResultIntent(intent);
        }
    }
    
    public final void setInteractive(final boolean interactive) {
        if (this.enabled) {
            this.service.homeInteractive = interactive;
        }
    }
    
    public final void showWindow() {
        if (this.enabled) {
            // Showing maps to refresh(), which reattaches only a window that expand() hid.
            this.service.alertController.refresh();
        }
    }
}
