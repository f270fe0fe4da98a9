// Stand-in for the androidx wear complications library's ComplicationProviderService (not served by any registry).
package androidx.wear.complications;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.support.wearable.complications.IComplicationManager;
import android.support.wearable.complications.IComplicationProvider;
import android.util.Log;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationType;

/**
 * A service that supplies complication data. The system binds with the support library's
 * IComplicationProvider interface; requests run on the main thread and the answers go back
 * through the IComplicationManager the system passes along.
 */
public abstract class ComplicationProviderService extends Service {
  public static final String ACTION_COMPLICATION_UPDATE_REQUEST =
      "android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST";
  private static final String TAG = "ComplicationProvider";

  /** Receives the data for one request. */
  public interface ComplicationRequestListener {
    void onComplicationData(ComplicationData complicationData) throws RemoteException;
  }

  private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
  private IComplicationProvider.Stub binder;

  public abstract void onComplicationRequest(ComplicationRequest request, ComplicationRequestListener listener);

  /** Data shown in editors before the provider is chosen, or null. */
  public abstract ComplicationData getPreviewData(ComplicationType type);

  public void onComplicationActivated(int complicationInstanceId, ComplicationType type) {}

  public void onComplicationDeactivated(int complicationInstanceId) {}

  @Override
  public IBinder onBind(Intent intent) {
    if (!ACTION_COMPLICATION_UPDATE_REQUEST.equals(intent.getAction())) {
      return null;
    }
    if (binder == null) {
      binder = new ProviderBinder();
    }
    return binder;
  }

  private final class ProviderBinder extends IComplicationProvider.Stub {
    @Override
    public void onUpdate(int complicationId, int type, IBinder manager) {
      IComplicationManager complicationManager = IComplicationManager.Stub.asInterface(manager);
      mainThreadHandler.post(
          () ->
              onComplicationRequest(
                  new ComplicationRequest(complicationId, ComplicationType.fromWireType(type)),
                  data -> {
                    // Null means no update: the watch face keeps what it shows.
                    if (data != null) {
                      complicationManager.updateComplicationData(complicationId, data.asWireComplicationData());
                    }
                  }));
    }

    @Override
    public void onComplicationDeactivated(int complicationId) {
      mainThreadHandler.post(() -> ComplicationProviderService.this.onComplicationDeactivated(complicationId));
    }

    @Override
    public void onComplicationActivated(int complicationId, int type, IBinder manager) {
      mainThreadHandler.post(
          () -> ComplicationProviderService.this.onComplicationActivated(complicationId, ComplicationType.fromWireType(type)));
    }

    @Override
    public int getApiVersion() {
      return 1;
    }

    @Override
    public android.support.wearable.complications.ComplicationData getComplicationPreviewData(int type) {
      ComplicationData preview = getPreviewData(ComplicationType.fromWireType(type));
      try {
        return preview == null ? null : preview.asWireComplicationData();
      } catch (RuntimeException e) {
        Log.w(TAG, "Preview data is not valid for its type", e);
        return null;
      }
    }
  }
}
