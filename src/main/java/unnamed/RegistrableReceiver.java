package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * A BroadcastReceiver which needs to be explicitly registered and unregistered by the caller.
 */
public abstract class RegistrableReceiver extends BroadcastReceiver {

  /**
   * The receiver should override this to provide an IntentFilter.
   */
  protected abstract IntentFilter getIntentFilter();

  protected String getPermission() {
    return null;
  }

  /**
   * Makes repeated register or unregister calls no-ops. unregisterReceiver would otherwise throw
   * for a receiver that is not registered.
   */
  private boolean registered = false;

  public final void register(Context context) {
    if (registered) {
      return;
    }
    registered = true;
    // A null permission lets any sender deliver. A null scheduler delivers on the main thread.
    context.registerReceiver(this, getIntentFilter(), getPermission(), null);
  }

  public final void unregister(Context context) {
    if (!registered) {
      return;
    }
    registered = false;
    context.unregisterReceiver(this);
  }
}
