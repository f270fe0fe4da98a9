// Stand-in for the androidx wear watchface client library's ComplicationSlotState (not served by any registry).
package androidx.wear.watchface.client;

import androidx.wear.complications.data.ComplicationType;

import java.util.List;

/** What a watch face reports about one complication slot. */
public final class ComplicationSlotState {
  /** True when the user cannot change the slot's provider. */
  public final boolean fixedComplicationProvider;
  /** The complication types the slot can show. */
  public final List<ComplicationType> supportedTypes;

  public ComplicationSlotState(boolean fixedComplicationProvider,
      List<ComplicationType> supportedTypes) {
    this.fixedComplicationProvider = fixedComplicationProvider;
    this.supportedTypes = supportedTypes;
  }
}
