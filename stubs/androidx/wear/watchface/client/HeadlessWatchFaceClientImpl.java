// Stand-in for the androidx wear watchface client library's HeadlessWatchFaceClientImpl (not served by any
// registry): a HeadlessWatchFaceClient over the binder of a headless watch face instance.
package androidx.wear.watchface.client;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.wearable.watchface.SharedMemoryImage;

import androidx.wear.complications.data.ComplicationData;
import androidx.wear.watchface.RenderParameters;
import androidx.wear.watchface.control.IHeadlessWatchFace;
import androidx.wear.watchface.style.UserStyle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class HeadlessWatchFaceClientImpl implements HeadlessWatchFaceClient {
  public final IHeadlessWatchFace iHeadlessWatchFace;
  private final Map<ClientDisconnectListener, Executor> listeners = new HashMap<>();
  private final IBinder.DeathRecipient deathRecipient = this::notifyDisconnected;

  public HeadlessWatchFaceClientImpl(IHeadlessWatchFace iHeadlessWatchFace) {
    this.iHeadlessWatchFace = iHeadlessWatchFace;
    try {
      iHeadlessWatchFace.asBinder().linkToDeath(deathRecipient, 0);
    } catch (RemoteException e) {
      // Already gone: the listeners added later are not told.
    }
  }

  private void notifyDisconnected() {
    Map<ClientDisconnectListener, Executor> copy;
    synchronized (listeners) {
      copy = new HashMap<>(listeners);
    }
    for (Map.Entry<ClientDisconnectListener, Executor> entry : copy.entrySet()) {
      entry.getValue().execute(entry.getKey()::onClientDisconnected);
    }
  }

  @Override
  public Map<Integer, ComplicationSlotState> getComplicationSlotsState() {
    try {
      return iHeadlessWatchFace.getComplicationSlotsState();
    } catch (RemoteException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public long getPreviewReferenceTimeMillis() {
    try {
      return iHeadlessWatchFace.getPreviewReferenceTimeMillis();
    } catch (RemoteException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public Bitmap renderWatchFaceToBitmap(RenderParameters renderParameters, long calendarTimeMillis,
      UserStyle userStyle, Map<Integer, ComplicationData> slotIdToComplicationData) {
    Map<Integer, android.support.wearable.complications.ComplicationData> wire = null;
    if (slotIdToComplicationData != null) {
      wire = new HashMap<>();
      for (Map.Entry<Integer, ComplicationData> entry : slotIdToComplicationData.entrySet()) {
        wire.put(entry.getKey(), entry.getValue().asWireComplicationData());
      }
    }
    try {
      Bundle bundle = iHeadlessWatchFace.renderWatchFaceToBitmap(renderParameters.toWireFormat(), calendarTimeMillis,
          userStyle == null ? null : userStyle.toWireFormat(), wire);
      return SharedMemoryImage.ashmemReadImageBundle(bundle);
    } catch (RemoteException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void addClientDisconnectListener(Executor executor, ClientDisconnectListener listener) {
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
    iHeadlessWatchFace.asBinder().unlinkToDeath(deathRecipient, 0);
    try {
      iHeadlessWatchFace.release();
    } catch (RemoteException e) {
      // The watch face is gone already.
    }
  }
}
