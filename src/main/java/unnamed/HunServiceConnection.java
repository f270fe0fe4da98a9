/*
 * Binds to the heads-up service to drop one notification revision from its alert controller, then
 * unbinds itself. If the activity's tapped flag is already set, the activity finishes; otherwise
 * the flag is set and the activity stays open.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.clockwork.home.hun.service.HeadsUpNotificationLauncherHelperActivity;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public final class HunServiceConnection implements ServiceConnection {
  final HeadsUpNotificationLauncherHelperActivity activity;
  final StreamItemIdAndRevision revision;

  public HunServiceConnection(
      final HeadsUpNotificationLauncherHelperActivity activity,
      final StreamItemIdAndRevision revision) {
    this.activity = activity;
    this.revision = revision;
  }

  @Override
  public void onServiceConnected(final ComponentName name, final IBinder service) {
    LogUtil.debug("HUNLauncherHelperActivity", "hunService onServiceConnected, unbinding service");

    final HunLocalBinder localBinder = (HunLocalBinder) service;
    final StreamItemIdAndRevision revision = this.revision;

    // A disabled binder removes nothing, but the connection is still unbound and the flag is still
    // handled.
    if (localBinder.enabled) {
      localBinder.service.alertController.remove(revision);
    }

    // Unbinding inside the callback makes each bind of this connection serve a single removal.
    this.activity.unbindService(this);
    if (this.activity.tapped) {
      this.activity.finish();
    } else {
      this.activity.tapped = true;
    }
  }

  @Override
  public void onServiceDisconnected(final ComponentName name) {
    LogUtil.debug("HUNLauncherHelperActivity", "hunService onServiceDisconnected");
  }
}
