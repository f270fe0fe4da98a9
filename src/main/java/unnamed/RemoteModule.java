/*
 * Sets up the remote mode's notification module. It builds a heads-up alerter from the context,
 * the remote input handler and the dependency source's predictor, then opens a RemoteSession over
 * the stream with that alerter. Screen-off hides the alerter's overlay and close destroys it. The
 * session is opened in the constructor, and close does not touch it.
 */
package unnamed;

import android.content.Context;

import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.hun.HeadsUpNotificationStreamAlerter;
import com.google.android.clockwork.home.hun.HunNotificationModule;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.stream.StreamManager;

/**
 * The remote mode's module: the same overlay and alerter as the heads-up mode, with the predictor
 * taken from its dependency source instead of a lazy provider.
 */
public final class RemoteModule implements NotificationModule {
    public final RemoteSession session;
    private final HeadsUpNotificationStreamAlerter alerter;
    public final FeatureFlags featureFlags;
    public final DeviceStateHelper deviceStateHelper;

    public RemoteModule(Context context, ActivityStarter remoteInputHandler,
            DependencySource dependencySource, StreamManager streamManager,
            FeatureFlags featureFlags, DeviceStateHelper deviceStateHelper) {
        this.featureFlags = featureFlags;
        this.deviceStateHelper = deviceStateHelper;
        this.alerter = HunNotificationModule.createAlerter(
                context, remoteInputHandler, dependencySource.getPredictor());
        // The alerter must exist before this line, because the session is handed it and opened at
        // once.
        this.session = new RemoteSession(streamManager, alerter);
        session.open();
    }

    @Override
    public final HeadsUpNotificationStreamAlerter getAlerter() {
        return alerter;
    }

    @Override
    public final void onScreenOff() {
        alerter.overlayStarter.hide();
    }

    @Override
    public final void close() {
        alerter.overlayStarter.destroy();
    }
}
