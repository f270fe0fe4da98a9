// Stand-in for the androidx wear watchface client library's InteractiveWatchFaceClientImpl (not served by any
// registry): an InteractiveWatchFaceClient over the binder of an interactive watch face instance.
package androidx.wear.watchface.client;

import android.os.IBinder;
import android.os.RemoteException;

import androidx.wear.complications.data.ComplicationData;
import androidx.wear.watchface.control.IInteractiveWatchFace$Stub$Proxy;
import androidx.wear.watchface.style.UserStyleData;
import androidx.wear.watchface.style.data.UserStyleWireFormat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class InteractiveWatchFaceClientImpl implements InteractiveWatchFaceClient {
  private final IInteractiveWatchFace$Stub$Proxy iInteractiveWatchFace;
  private final Map<ClientDisconnectListener, Executor> listeners = new HashMap<>();
  private final IBinder.DeathRecipient deathRecipient = this::notifyDisconnected;

  public InteractiveWatchFaceClientImpl(IInteractiveWatchFace$Stub$Proxy iInteractiveWatchFace) {
    this.iInteractiveWatchFace = iInteractiveWatchFace;
    try {
      iInteractiveWatchFace.asBinder().linkToDeath(deathRecipient, 0);
    } catch (RemoteException e) {
      // Already gone: isConnectionAlive says so.
    }
  }

  private void notifyDisconnected() {
    Map<ClientDisconnectListener, Executor> copy;
    synchronized (listeners) {
      copy = new HashMap<>(listeners);
    }
    copy.forEach((listener, executor) -> executor.execute(listener::onClientDisconnected));
  }

  @Override
  public boolean isConnectionAlive() {
    return iInteractiveWatchFace.asBinder().isBinderAlive();
  }

  @Override
  public void updateComplicationData(Map<Integer, ComplicationData> slotIdToComplicationData) {
    Map<Integer, android.support.wearable.complications.ComplicationData> wire = new HashMap<>();
    slotIdToComplicationData.forEach((id, data) -> wire.put(id, data.asWireComplicationData()));
    try {
      iInteractiveWatchFace.updateComplicationData(wire);
    } catch (RemoteException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void updateWatchFaceInstance(String id, UserStyleData userStyle) {
    try {
      iInteractiveWatchFace.updateWatchfaceInstance(id, new UserStyleWireFormat(userStyle.getUserStyleMap()));
    } catch (RemoteException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void addClientDisconnectListener(ClientDisconnectListener listener, Executor executor) {
    synchronized (listeners) {
      // A listener added a second time only has its executor replaced in this stub, unlike the
      // library, which rejects the second add with an IllegalArgumentException.
      listeners.put(listener, executor);
    }
  }

  @Override
  public void removeClientDisconnectListener(ClientDisconnectListener listener) {
    synchronized (listeners) {
      listeners.remove(listener);
    }
  }

  @Override
  public void close() {
    iInteractiveWatchFace.asBinder().unlinkToDeath(deathRecipient, 0);
    try {
      iInteractiveWatchFace.release();
    } catch (RemoteException e) {
      // The watch face is gone already.
    }
  }
}
