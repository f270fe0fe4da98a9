/*
 * Client half of a Binder interface for controlling watch faces. Each implemented call writes the
 * interface token and its arguments into a parcel, sends it under a fixed transaction code, and
 * reads the reply back into a Java value. The codes, and the order in which arguments are written,
 * must match what IWatchFaceControlService$Stub.dispatchTransaction reads for the same code, or
 * the remote side decodes the wrong fields. Returned binders become the local object when the
 * callee shares this process, and a proxy otherwise.
 */
package androidx.wear.watchface.control;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.wear.watchface.control.data.DefaultProviderPoliciesParams;
import androidx.wear.watchface.control.data.HeadlessWatchFaceInstanceParams;
import androidx.wear.watchface.control.data.IdTypeAndDefaultProviderPolicyWireFormat;
import androidx.wear.watchface.control.data.WallpaperInteractiveWatchFaceInstanceParams;
import androidx.wear.watchface.editor.IEditorService;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public final class IWatchFaceControlService$Stub$Proxy extends BaseProxy implements IWatchFaceControlService {
    @Override
    public final IEditorService getEditorService() {
        throw null;
    }

    @Override
    public final void getInteractiveWatchFaceInstance(String watchFaceId) {
        throw null;
    }

    /**
     * The descriptor is written as the interface token of every call, so it must equal the string
     * the stub is built with.
     */
    public IWatchFaceControlService$Stub$Proxy(IBinder iBinder) {
        super(iBinder, "androidx.wear.watchface.control.IWatchFaceControlService");
    }

    @Override
    public final int getApiVersion() throws RemoteException {
        // The stub in this document answers code 2 with a no-exception header followed by the int
        // 2, so readInt yields 2 against that stub.
        Parcel reply = transactAndReadException(2, obtainAndWriteInterfaceToken());
        int readInt = reply.readInt();
        // Recycling hands the parcel back to the pool, so every read from the reply must come
        // before this call.
        reply.recycle();
        return readInt;
    }

    @Override
    public final IHeadlessWatchFace createHeadlessWatchFaceInstance(HeadlessWatchFaceInstanceParams headlessWatchFaceInstanceParams) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        // The params follow the token; stub case 4 reads them back through the same type's
        // CREATOR.
        Codecs.writeParcelable(obtainAndWriteInterfaceToken, headlessWatchFaceInstanceParams);
        Parcel reply = transactAndReadException(4, obtainAndWriteInterfaceToken);
        IBinder readStrongBinder = reply.readStrongBinder();
        // A null binder in the reply leaves the result null.
        IHeadlessWatchFace iHeadlessWatchFace = null;
        if (readStrongBinder != null) {
            // queryLocalInterface returns the real object when the binder lives in this process
            // under this descriptor, so calls skip marshalling. Otherwise the remote binder is
            // wrapped in a proxy.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("androidx.wear.watchface.control.IHeadlessWatchFace");
            if (queryLocalInterface instanceof IHeadlessWatchFace) {
                iHeadlessWatchFace = (IHeadlessWatchFace) queryLocalInterface;
            } else {
                iHeadlessWatchFace = new IHeadlessWatchFace$Stub$Proxy(readStrongBinder);
            }
        }
        reply.recycle();
        return iHeadlessWatchFace;
    }

    @Override
    public final IInteractiveWatchFace$Stub$Proxy getOrCreateInteractiveWatchFace(WallpaperInteractiveWatchFaceInstanceParams paramsParcelable, IPendingInteractiveWatchFace callback) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(obtainAndWriteInterfaceToken, paramsParcelable);
        // The callback binder goes after the params, which is the order stub case 5 reads them in.
        Codecs.writeStrongBinder(obtainAndWriteInterfaceToken, callback);
        Parcel reply = transactAndReadException(5, obtainAndWriteInterfaceToken);
        IBinder readStrongBinder = reply.readStrongBinder();
        IInteractiveWatchFace$Stub$Proxy iInteractiveWatchFace$Stub$Proxy = null;
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("androidx.wear.watchface.control.IInteractiveWatchFace");
            if (queryLocalInterface instanceof IInteractiveWatchFace$Stub$Proxy) {
                iInteractiveWatchFace$Stub$Proxy = (IInteractiveWatchFace$Stub$Proxy) queryLocalInterface;
            } else {
                iInteractiveWatchFace$Stub$Proxy = new IInteractiveWatchFace$Stub$Proxy(readStrongBinder);
            }
        }
        reply.recycle();
        return iInteractiveWatchFace$Stub$Proxy;
    }

    @Override
    public final IdTypeAndDefaultProviderPolicyWireFormat[] getDefaultProviderPolicies(DefaultProviderPoliciesParams paramsParcelable) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(obtainAndWriteInterfaceToken, paramsParcelable);
        Parcel reply = transactAndReadException(7, obtainAndWriteInterfaceToken);
        // createTypedArray reads a length and then that many elements through CREATOR. A negative
        // length gives null instead of an array.
        IdTypeAndDefaultProviderPolicyWireFormat[] readTypedArray = reply.createTypedArray(IdTypeAndDefaultProviderPolicyWireFormat.CREATOR);
        reply.recycle();
        return readTypedArray;
    }
}
