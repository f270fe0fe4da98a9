package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Handles {@link ServiceConnection} callbacks. */
final class ProviderServiceConnection implements ServiceConnection {
  final ProviderServiceBinder owner;
  private final ConnectionCallback listener;

  ProviderServiceConnection(ProviderServiceBinder owner, ConnectionCallback listener) {
    this.owner = owner;
    this.listener = listener;
  }

  /** Call when the service connects. */
  @Override
  public void onServiceConnected(ComponentName className, IBinder binder) {
    synchronized (owner.lock) {
      // Assigned before notifying, so the drainer started by onResult finds hasBinder true.
      owner.binder = owner.asInterface(binder);
      // Notify of connection: service proxy is available.
      listener.onResult(owner.binder);

      owner.backoff.unregister(owner.createBindTask());
      // The service connected in time, so the pending timeout is dropped.
      owner.cancelTimeout();
    }
  }

  /**
   * Call when the service disconnects.
   */
  @Override
  public void onServiceDisconnected(ComponentName className) {
    synchronized (owner.lock) {
      // The binding itself stays registered; only the proxy is cleared until the service returns.
      owner.binder = null;
      owner.backoff.unregister(owner.createActionTask());
      // Restarts the timeout while waiting for the service to reconnect.
      owner.scheduleTimeout();
    }
  }

  @Override
  public void onBindingDied(ComponentName name) {
    // Drop the dead connection.
    owner.disconnect();
  }
}
