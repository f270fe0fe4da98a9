// Stand-in for the androidx wear complications library's ComplicationRequest (not served by any registry).
package androidx.wear.complications;

import androidx.wear.complications.data.ComplicationType;

/** A watch face's request for the data of one complication. */
public final class ComplicationRequest {
  private final int complicationInstanceId;
  private final ComplicationType complicationType;

  public ComplicationRequest(int complicationInstanceId, ComplicationType complicationType) {
    this.complicationInstanceId = complicationInstanceId;
    this.complicationType = complicationType;
  }

  public int getComplicationInstanceId() {
    return complicationInstanceId;
  }

  public ComplicationType getComplicationType() {
    return complicationType;
  }
}
