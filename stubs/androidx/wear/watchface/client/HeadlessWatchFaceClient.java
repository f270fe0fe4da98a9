// Stand-in for the androidx wear watchface client library's HeadlessWatchFaceClient (not served by any registry).
package androidx.wear.watchface.client;

import android.graphics.Bitmap;

import androidx.wear.complications.data.ComplicationData;
import androidx.wear.watchface.RenderParameters;
import androidx.wear.watchface.style.UserStyle;

import java.util.Map;
import java.util.concurrent.Executor;

/** A watch face instance without a screen, used to read its slots. Closing releases it. */
public interface HeadlessWatchFaceClient extends AutoCloseable {
  /** The state of each complication slot, by slot id. */
  Map<Integer, ComplicationSlotState> getComplicationSlotsState();

  /** The time, in milliseconds since the epoch, the watch face wants previews drawn at. */
  long getPreviewReferenceTimeMillis();

  /** The watch face drawn as asked at {@code calendarTimeMillis}, with the given data by slot id. */
  Bitmap renderWatchFaceToBitmap(RenderParameters renderParameters, long calendarTimeMillis,
      UserStyle userStyle, Map<Integer, ComplicationData> slotIdToComplicationData);

  /** Tells {@code listener}, on {@code executor}, when the watch face side goes away. */
  void addClientDisconnectListener(Executor executor, ClientDisconnectListener listener);

  void removeClientDisconnectListener(ClientDisconnectListener listener);

  @Override
  void close();

  /** Told when the watch face process behind a client is gone. */
  interface ClientDisconnectListener {
    void onClientDisconnected();
  }
}
