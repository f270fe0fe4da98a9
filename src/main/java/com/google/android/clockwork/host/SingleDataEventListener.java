package com.google.android.clockwork.host;

import com.google.android.gms.wearable.DataEvent;

/**
 * A listener that receives data events one at a time.
 */
public interface SingleDataEventListener {
  /**
   * Called for each data event dispatched to this listener.
   */
  void onDataChanged(DataEvent dataEvent);
}
