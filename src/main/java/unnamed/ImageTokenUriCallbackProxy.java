/*
 * Binder proxy for the image-token URI callback of the third-party media API. sendErrorCode sends
 * the token and an int code as one-way transaction 2. ImageTokenUriResponder builds the success
 * transaction 1 itself on this same proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.aidl.BaseProxy;

public final class ImageTokenUriCallbackProxy extends BaseProxy implements IInterface {
    public ImageTokenUriCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.clockwork.wcs.media.thirdpartyapi.contract.ImageTokenUriCallback");
    }

    public final void sendErrorCode(String str, int i) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        obtainAndWriteInterfaceToken.writeString(str);
        obtainAndWriteInterfaceToken.writeInt(i);
        transactOneway(2, obtainAndWriteInterfaceToken);
    }
}
