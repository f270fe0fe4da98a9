/*
 * Binder interface for pushing ComplicationData, with an int argument, to a complication manager.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;
import android.support.wearable.complications.ComplicationData;

public interface IComplicationManager extends IInterface {
    void updateComplicationData(int i, ComplicationData complicationData) throws RemoteException;
}
