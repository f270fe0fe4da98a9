/*
 * Holds mutable state for one battery status round, shared by the handler and its caller. It
 * carries the request being built, the collected history items, the current fetcher and the
 * request id that is written into the data item.
 */
package unnamed;

import android.content.Context;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.ArrayList;

public final class BatteryStatusState {
  public final Context context;
  public final ElapsedTimes clock;
  public WearableHelper dataItemRequest;
  public final ArrayList historyItems;
  public BatteryStatusFetcher fetcher;
  public final MultiTargetHolder ambientController;
  public long requestId;

  public BatteryStatusState(
      ElapsedTimes clock,
      Context context,
      MultiTargetHolder ambientController) {
    historyItems = new ArrayList();
    this.clock = clock;
    this.context = context;
    this.ambientController = ambientController;
  }
}
