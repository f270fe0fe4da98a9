package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.clockwork.home.hun.HeadsUpNotificationRemoteInputActivity;

/**
 * Connection of HeadsUpNotificationRemoteInputActivity to HeadsUpNotificationService: on connect
 * the activity attaches to the service's session, on disconnect it loses it.
 */
public final class RemoteInputServiceConnection implements ServiceConnection {
    private final HeadsUpNotificationRemoteInputActivity activity;

    public RemoteInputServiceConnection(HeadsUpNotificationRemoteInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        HunBinder session = (HunBinder) binder;
        session.attach();
        activity.inputSession = session;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        activity.inputSession = null;
    }
}
