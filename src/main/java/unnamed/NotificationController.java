package unnamed;

import android.content.Context;

import com.google.android.clockwork.home.hun.HeadsUpNotificationStreamAlerter;

/**
 * Hosts the heads-up notifications of the service's mode: it takes the module's alerter, applies
 * the input config to its overlay and passes screen-off and close to the module. When no mode
 * state holder exists it is itself the state the service tracks.
 */
public final class NotificationController implements ServiceStateHolder {
    private final Context context;
    private final ModuleInteractionHandler interactionHandler;
    public final ControllerDisplayConfig displayConfig;
    public final ControllerInputConfig inputConfig;
    /** The installed alerter, null when the mode shows no overlay. */
    public final HeadsUpNotificationStreamAlerter alerter;
    private boolean closed;

    public NotificationController(Context context, ModuleInteractionHandler interactionHandler,
            ControllerDisplayConfig displayConfig, ControllerInputConfig inputConfig) {
        this.context = context;
        this.interactionHandler = interactionHandler;
        this.displayConfig = displayConfig;
        this.inputConfig = inputConfig;
        this.alerter = interactionHandler.module.getAlerter();
        if (alerter != null) {
            alerter.overlayStarter.setA11yModeOverride(inputConfig.touchExplorationEnabled);
        }
    }

    public final void onScreenOff() {
        if (!closed) {
            interactionHandler.onScreenOff();
        }
    }

    @Override
    public final void close() {
        if (closed) {
            return;
        }
        closed = true;
        interactionHandler.close();
    }
}
