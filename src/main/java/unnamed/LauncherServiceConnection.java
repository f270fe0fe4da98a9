package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.home.hun.HeadsUpNotificationBinder;
import com.google.android.clockwork.home.hun.HeadsUpNotificationLauncherHelperActivity;

/**
 * A one-shot binding of HeadsUpNotificationLauncherHelperActivity: it tells the heads-up overlay
 * that the item's activity was launched, then unbinds. The activity finishes at the later of this
 * connection and its tap.
 */
public final class LauncherServiceConnection implements ServiceConnection {
    private final HeadsUpNotificationLauncherHelperActivity activity;
    private final StreamItemIdAndRevision streamItemIdAndRevision;

    public LauncherServiceConnection(HeadsUpNotificationLauncherHelperActivity activity,
            StreamItemIdAndRevision streamItemIdAndRevision) {
        this.activity = activity;
        this.streamItemIdAndRevision = streamItemIdAndRevision;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast holds only for a binder from the same process.
        HeadsUpNotificationBinder hunBinder = (HeadsUpNotificationBinder) binder;
        if (hunBinder.alerter != null) {
            hunBinder.alerter.overlayStarter.onActivityLaunched(streamItemIdAndRevision);
        }
        activity.unbindService(this);
        if (activity.hasTappedOnce) {
            activity.finish();
        } else {
            activity.hasTappedOnce = true;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {}
}
