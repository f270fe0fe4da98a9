// Stand-in for the wearable support library's ComplicationManager (not served by any registry): the
// provider-side handle that sends complication data to the system's IComplicationManager.
package android.support.wearable.complications;

import android.os.RemoteException;
import android.util.Log;

public class ComplicationManager {
  private static final String TAG = "ComplicationManager";
  private final IComplicationManager service;

  public ComplicationManager(IComplicationManager service) {
    this.service = service;
  }

  /** Sends the data for one complication; a failed call is logged, not thrown. */
  public void updateComplicationData(int complicationId, ComplicationData data) {
    try {
      service.updateComplicationData(complicationId, data);
    } catch (RemoteException e) {
      Log.w(TAG, "Failed to send complication data.", e);
    }
  }
}
