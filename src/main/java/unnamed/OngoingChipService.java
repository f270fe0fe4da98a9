/*
 * Binder interface with two remote calls: addChip takes a package, key and chip; removeChip takes
 * package and key.
 */
package unnamed;

import android.os.RemoteException;

import android.os.IInterface;

import com.google.android.wearable.libraries.ongoingchips.OngoingChip;

public interface OngoingChipService extends IInterface {
    void addChip(String sourcePkg, String chipKey, OngoingChip chip) throws RemoteException;
    void removeChip(String sourcePkg, String chipKey) throws RemoteException;
}
