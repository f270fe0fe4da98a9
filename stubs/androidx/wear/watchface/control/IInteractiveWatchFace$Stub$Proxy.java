// Stand-in for androidx.wear.watchface.control's IInteractiveWatchFace$Stub$Proxy (watchface library, not served):
// the client side of a remote interactive watch face binder. Each call writes the interface token, then its
// arguments, under the stand-in's own transaction code below.
package androidx.wear.watchface.control;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.wearable.complications.ComplicationData;

import androidx.wear.watchface.style.data.UserStyleWireFormat;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

import java.util.Map;

public class IInteractiveWatchFace$Stub$Proxy extends BaseProxy {
    public static final int UPDATE_COMPLICATION_DATA = 1;
    public static final int UPDATE_WATCH_FACE_INSTANCE = 2;
    public static final int RELEASE = 3;

    public IInteractiveWatchFace$Stub$Proxy(IBinder remote) {
        super(remote, "androidx.wear.watchface.control.IInteractiveWatchFace");
    }

    /** Sends the count of slots, then each slot id followed by its data. */
    public void updateComplicationData(Map<Integer, ComplicationData> complications) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeInt(complications.size());
        for (Map.Entry<Integer, ComplicationData> entry : complications.entrySet()) {
            data.writeInt(entry.getKey());
            Codecs.writeParcelable(data, entry.getValue());
        }
        transactAndReadExceptionReturnVoid(UPDATE_COMPLICATION_DATA, data);
    }

    /** Sends the new instance id, then the style as a Bundle of option ids by setting id. */
    public void updateWatchfaceInstance(String newInstanceId, UserStyleWireFormat userStyle) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(newInstanceId);
        Bundle style = new Bundle();
        userStyle.mUserStyle.forEach(style::putByteArray);
        data.writeBundle(style);
        transactAndReadExceptionReturnVoid(UPDATE_WATCH_FACE_INSTANCE, data);
    }

    public void release() throws RemoteException {
        transactAndReadExceptionReturnVoid(RELEASE, obtainAndWriteInterfaceToken());
    }
}
