/*
 * Server side of the chip service: dispatchTransaction unpacks a Parcel by transaction code and
 * calls the abstract addChip or removeChip that subclasses implement.
 */
package unnamed;

import com.google.android.aidl.BaseStub;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.Codecs;
import com.google.android.wearable.libraries.ongoingchips.OngoingChip;

public abstract class OngoingChipServiceStub extends BaseStub implements OngoingChipService {
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1: {
                // Arguments are read in the order the proxy writes them: package, key, then the
                // chip parcelable.
                String sourcePkg = data.readString();
                String chipKey = data.readString();
                OngoingChip chip = (OngoingChip) Codecs.createParcelable(data, OngoingChip.CREATOR);
                enforceNoDataAvail(data);
                addChip(sourcePkg, chipKey, chip);
                break;
            }
            case 2: {
                String sourcePkg = data.readString();
                String chipKey = data.readString();
                enforceNoDataAvail(data);
                removeChip(sourcePkg, chipKey);
                break;
            }
            default:
                // Unknown codes return false and write nothing into reply.
                return false;
        }
        // Reached only after the implementation returns; an exception from addChip or removeChip
        // skips it.
        reply.writeNoException();
        return true;
    }

    public OngoingChipServiceStub() {
        super("com.google.android.wearable.libraries.ongoingchips.IOngoingChipService");
    }
}
