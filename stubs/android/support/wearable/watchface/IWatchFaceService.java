// Stand-in for the wearable support library's IWatchFaceService (not served by any registry):
// the calls a watch face makes to the system that shows it. The Stub is a local Binder; callers
// in this process reach it through queryLocalInterface.
package android.support.wearable.watchface;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.support.wearable.watchface.accessibility.ContentDescriptionLabel;
import android.support.wearable.watchface.decomposition.WatchFaceDecomposition;

public interface IWatchFaceService extends IInterface {
  String DESCRIPTOR = "android.support.wearable.watchface.IWatchFaceService";

  int getApiVersion() throws RemoteException;

  void setStyle(WatchFaceStyle style) throws RemoteException;

  void setActiveComplications(int[] ids, boolean updateAll) throws RemoteException;

  void setDefaultComplicationProvider(int watchFaceComplicationId, ComponentName provider, int type)
      throws RemoteException;

  void setDefaultSystemComplicationProvider(int watchFaceComplicationId, int systemProvider, int type)
      throws RemoteException;

  /**
   * Providers are tried in list order, then the system provider. A service that predates the
   * fallback list sets only the system provider.
   */
  default void setDefaultComplicationProviderWithFallbacks(int watchFaceComplicationId,
      java.util.List<ComponentName> providers, int fallbackSystemProvider, int type)
      throws RemoteException {
    setDefaultSystemComplicationProvider(watchFaceComplicationId, fallbackSystemProvider, type);
  }

  void setContentDescriptionLabels(ContentDescriptionLabel[] labels) throws RemoteException;

  void updateDecomposition(WatchFaceDecomposition decomposition) throws RemoteException;

  abstract class Stub extends Binder implements IWatchFaceService {
    protected Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static IWatchFaceService asInterface(IBinder binder) {
      return binder == null ? null : (IWatchFaceService) binder.queryLocalInterface(DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }
  }
}
