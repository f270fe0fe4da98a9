// Stand-in for the androidx wear watchface client library's HeadlessWatchFaceClient (not served by any registry).
package androidx.wear.watchface.client;

import java.util.Map;

/** A watch face instance without a screen, used to read its slots. Closing releases it. */
public interface HeadlessWatchFaceClient extends AutoCloseable {
  /** The state of each complication slot, by slot id. */
  Map<Integer, ComplicationSlotState> getComplicationSlotsState();

  @Override
  void close();
}
