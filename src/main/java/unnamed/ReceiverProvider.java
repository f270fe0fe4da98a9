package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * Provides all the information needed for a BroadcastReceiver to be registered and respond to
 * broadcasts.
 */
public interface ReceiverProvider {

  /**
   * Together with the filter and permission, this describes one receiver registration.
   */
  BroadcastReceiver getReceiver();

  IntentFilter getIntentFilter();

  String getPermission();

  /**
   * True: the receiver is registered on the context directly; false: through the receiver
   * registry.
   */
  boolean isContextRegistered();
}
