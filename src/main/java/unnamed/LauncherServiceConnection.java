package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.home.hun.HeadsUpNotificationBinder;

/**
 * Tells the heads-up service that the launcher helper activity launched the item's intent, so the
 * overlay can react to it, then unbinds.
 */
public final class LauncherServiceConnection implements ServiceConnection {
    private final Activity activity;
    private final StreamItemIdAndRevision streamItemIdAndRevision;

    public LauncherServiceConnection(Activity activity, StreamItemIdAndRevision streamItemIdAndRevision) {
        this.activity = activity;
        this.streamItemIdAndRevision = streamItemIdAndRevision;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        HeadsUpNotificationBinder hunBinder = (HeadsUpNotificationBinder) binder;
        if (hunBinder.alerter != null) {
            hunBinder.alerter.overlayStarter.onActivityLaunched(streamItemIdAndRevision);
        }
        activity.unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {}
}
