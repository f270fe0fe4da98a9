package unnamed;

import com.google.android.clockwork.home.hun.HeadsUpNotificationStreamAlerter;
import com.google.android.clockwork.home.stream.ActivityStarter;

/**
 * The light mode's module: it installs no stream alerter and shows no overlay, so the controller
 * and the binder have no alerter to drive.
 */
public final class LightModule implements NotificationModule {
    public final ActivityStarter remoteInputHandler;
    public final LightModuleSource source;

    public LightModule(ActivityStarter remoteInputHandler, LightModuleSource source) {
        this.remoteInputHandler = remoteInputHandler;
        this.source = source;
    }

    @Override
    public final HeadsUpNotificationStreamAlerter getAlerter() {
        return null;
    }

    @Override
    public final void onScreenOff() {}

    @Override
    public final void close() {}
}
