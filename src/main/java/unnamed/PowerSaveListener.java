/*
 * Registers for power-save-mode broadcasts on behalf of a PopupWindow2 and calls refresh on it for
 * each one. It also exposes a PowerManager that other code can query.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.PowerManager;

final class PowerSaveListener extends ReceiverRegistration {
  final PopupWindow2 owner;
  
  public final PowerManager powerManager;
  
  public PowerSaveListener(PopupWindow2 window, Context context) {
    super(window);
    owner = window;
    // The system service is fetched through the application context rather than the passed
    // context.
    powerManager = (PowerManager)context.getApplicationContext().getSystemService("power");
  }
  

  @Override
  public final IntentFilter createIntentFilter() {
    IntentFilter intentFilter = new IntentFilter();

    // POWER_SAVE_MODE_CHANGED broadcasts are sent when the power save mode is changed
    intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
    return intentFilter;
  }

  @Override
  public final void onReceive() {
    owner.refresh();
  }

}
