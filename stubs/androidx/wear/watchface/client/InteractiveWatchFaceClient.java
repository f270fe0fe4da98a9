// Stand-in for the androidx wear watchface client library's InteractiveWatchFaceClient (not served by any registry).
package androidx.wear.watchface.client;

import androidx.wear.complications.data.ComplicationData;
import androidx.wear.watchface.style.UserStyleData;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * A connection to the running instance of a watch face on the screen. Closing releases it. Only a
 * watch face's control service hands these out; none runs on these machines.
 */
public interface InteractiveWatchFaceClient extends AutoCloseable {
  /** Whether the watch face process behind this client is still alive. */
  boolean isConnectionAlive();

  /** Sends complication data to the watch face, by complication slot id. */
  void updateComplicationData(Map<Integer, ComplicationData> slotIdToComplicationData);

  /** Renames the instance to {@code id} and applies the user style. */
  void updateWatchFaceInstance(String id, UserStyleData userStyle);

  /** The listener is called on the executor when the watch face process goes away. */
  void addClientDisconnectListener(ClientDisconnectListener listener, Executor executor);

  void removeClientDisconnectListener(ClientDisconnectListener listener);

  @Override
  void close();

  /** Told when the connection to the watch face is lost. */
  interface ClientDisconnectListener {
    void onClientDisconnected();
  }
}
