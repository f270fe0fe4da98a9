/*
 * Binder interface with one method, onValue, which carries a single int.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface CompanionRelayCallback
extends IInterface {
    public abstract void onValue(int value) throws RemoteException;
}
