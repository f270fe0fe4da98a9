/*
 * Manages the heads-up notification service across home activity lifecycle events and window focus
 * changes. The event ordinal selects one of three actions: start the service and resume its alert
 * controller; bind to the service; or unbind and drop both the connection and the controller.
 * Focus events record the focus value and, while a controller is held, pass it on as
 * interactivity. attachModeController registers the module with the UI mode controller.
 */
package unnamed;

import com.google.android.clockwork.home.events.HomeActivityLifecycleEvent;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.google.android.clockwork.sysui.events.HomeActivityFocusEvent;

public final class HeadsUpNotificationModule implements ModeChangeListener
{
    /**
     * Holds the last focus value, stored even when no controller is present.
     */
    public boolean hasWindowFocus;
    /**
     * Cleared on unbind. While non-null, focus changes and start events are forwarded to it.
     */
    public HunLocalBinder hunController;
    private final Context context;
    private final SyncManager eventLogger;
    /**
     * Non-null from a successful bind until the matching unbind; null means there is nothing to
     * unbind.
     */
    private ServiceConnection serviceConnection;
    
    @Subscriber
    public void onHomeActivityLifecycleEvent(final HomeActivityLifecycleEvent homeLifecycleEvent) {
        // Branches depend on HomeActivityLifecycleEvent declaration order. Reordering that enum changes
        // which branch runs.
        switch (homeLifecycleEvent.ordinal()) {
            case 3: {
                // Unbinds whenever a connection exists, including a pending bind with no
                // controller yet.
                if (this.serviceConnection != null) {
                    this.context.unbindService(this.serviceConnection);
                    this.serviceConnection = null;
                    this.hunController = null;
                    return;
                }
                break;
            }
            case 2: {
                this.serviceConnection = new TypedServiceConnection(this, 5);
                // On failure the connection is cleared so it is never
                // unbound later.
                if (!this.context.bindService(new Intent().setClassName(this.context, "com.google.android.clockwork.home.hun.service.HeadsUpNotificationService"), this.serviceConnection, Context.BIND_AUTO_CREATE)) {
                    this.serviceConnection = null;
                    LogUtil.warn("HunModule", "Fail to connect to HUN service.");
                    return;
                }
                break;
            }
            case 1: {
                try {
                    this.eventLogger.logEvent(WearEventCode.WEAR_HOME_START_HUN_SERVICE_ATTEMPT);
                    // startService can throw IllegalStateException when the app is not allowed to
                    // start the service. The failure is logged and handling continues to the
                    // resume check.
                    this.context.startService(new Intent().setClassName(this.context, "com.google.android.clockwork.home.hun.service.HeadsUpNotificationService"));
                }
                catch (final IllegalStateException ex) {
                    this.eventLogger.logEvent(WearEventCode.WEAR_HOME_START_HUN_SERVICE_FAIL);
                    LogUtil.warn("HunModule", "Could not start HeadsUpNotificationService" + ex.getMessage());
                }
                // Resumes alerts only when a controller is held and reports itself enabled.
                if (this.hunController != null && this.hunController.enabled) {
                    this.hunController.service.alertController.resume();
                    return;
                }
                break;
            }
        }
    }
    
    public HeadsUpNotificationModule(final Context context, final SyncManager eventLogger) {
        this.context = context;
        this.eventLogger = eventLogger;
    }
    
    @Override
    public final void onBusReady() {
    }
    
    @Override
    public final void onRelease() {
    }
    
    @Override
    public final void attachModeController(final UiModeController uiModeController) {
        // Registers this module with the UI mode controller; nothing else is set up here.
        uiModeController.register(this);
    }
    
    @Override
    public final void dumpState(final IndentingPrinter indentingPrinter, final boolean b) {
    }
    
    @Subscriber
    public void onWindowFocusEvent(final HomeActivityFocusEvent homeActivityFocusEvent) {
        final boolean hasWindowFocus = homeActivityFocusEvent.hasFocus;
        this.hasWindowFocus = hasWindowFocus;
        // Pushes focus to the controller only while one is held; otherwise the value is only kept
        // in hasWindowFocus.
        if (this.hunController != null) {
            this.hunController.setInteractive(hasWindowFocus);
        }
    }
}
