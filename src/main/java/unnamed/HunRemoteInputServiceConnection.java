package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.clockwork.home.hun.service.HeadsUpNotificationRemoteInputActivity;

/**
 * The heads-up remote input activity's connection to the heads-up service (split from
 * TypedServiceConnection, whose type 0 it was): hides the heads-up window while the input runs.
 */
public final class HunRemoteInputServiceConnection implements ServiceConnection {
  public final HeadsUpNotificationRemoteInputActivity target;

  public HunRemoteInputServiceConnection(HeadsUpNotificationRemoteInputActivity activity) {
    this.target = activity;
  }

  @Override
  public void onServiceConnected(ComponentName componentName, IBinder binder) {
    LogUtil.debug("HunRemoteInputActivity", "hunService onServiceConnected");
    final HeadsUpNotificationRemoteInputActivity serviceActivity = target;
    // If the activity is already finishing, the binder is not stored and the window is not
    // hidden.
    if (!serviceActivity.finishing) {
      serviceActivity.inputSession = (HunLocalBinder) binder;
      serviceActivity.inputSession.hideWindow();
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName componentName) {
    // Unbinding here ends the connection for good instead of waiting for the system to
    // reconnect.
    LogUtil.debug("HunRemoteInputActivity", "hunService onServiceDisconnected, unbinding service");
    target.unbindService(this);
    target.serviceConnection = null;
  }
}
