/*
 * Binder interface shared by ComplicationProviderProxy, which sends each call across processes,
 * and ComplicationProviderStub, which receives and dispatches it; every method may throw
 * RemoteException.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.support.wearable.complications.ComplicationData;

public interface IComplicationProvider extends IInterface {
    ComplicationData getComplicationData(int i) throws RemoteException;

    void onComplicationActivated(int i, int i2, IBinder iBinder) throws RemoteException;

    void onComplicationDeactivated(int i) throws RemoteException;

    void requestComplicationUpdate(int i, int i2, IBinder iBinder) throws RemoteException;
}
