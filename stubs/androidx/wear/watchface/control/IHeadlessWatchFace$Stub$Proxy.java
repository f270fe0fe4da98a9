// Stand-in for androidx.wear.watchface.control's IHeadlessWatchFace$Stub$Proxy (watchface library, not served):
// the client side of a remote headless watch face binder. The remote side's transaction protocol is not
// part of the stand-in, so each call fails as a dead binder would.
package androidx.wear.watchface.control;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.wearable.complications.ComplicationData;

import androidx.wear.watchface.client.ComplicationSlotState;
import androidx.wear.watchface.control.data.ComplicationRenderParams;
import androidx.wear.watchface.data.RenderParametersWireFormat;
import androidx.wear.watchface.style.data.UserStyleSchemaWireFormat;
import androidx.wear.watchface.style.data.UserStyleWireFormat;

import com.google.android.aidl.BaseProxy;

import java.util.Map;

/**
 * Unlike the generated AIDL proxy, which turns each call into a binder transaction on the remote
 * object, this stub never transacts: every method, release included, throws a RemoteException
 * naming the call.
 */
public class IHeadlessWatchFace$Stub$Proxy extends BaseProxy implements IHeadlessWatchFace {
    public IHeadlessWatchFace$Stub$Proxy(IBinder remote) {
        super(remote, "androidx.wear.watchface.control.IHeadlessWatchFace");
    }

    private static RemoteException unavailable(String call) {
        return new RemoteException("IHeadlessWatchFace." + call + ": no remote watch face protocol");
    }

    @Override
    public UserStyleSchemaWireFormat getUserStyleSchema() throws RemoteException {
        throw unavailable("getUserStyleSchema");
    }

    @Override
    public Map<Integer, ComplicationSlotState> getComplicationSlotsState() throws RemoteException {
        throw unavailable("getComplicationSlotsState");
    }

    @Override
    public long getPreviewReferenceTimeMillis() throws RemoteException {
        throw unavailable("getPreviewReferenceTimeMillis");
    }

    @Override
    public Bundle renderComplicationToBitmap(ComplicationRenderParams params) throws RemoteException {
        throw unavailable("renderComplicationToBitmap");
    }

    @Override
    public Bundle renderWatchFaceToBitmap(RenderParametersWireFormat renderParameters, long calendarTimeMillis,
            UserStyleWireFormat userStyle, Map<Integer, ComplicationData> complications) throws RemoteException {
        throw unavailable("renderWatchFaceToBitmap");
    }

    @Override
    public void release() throws RemoteException {
        throw unavailable("release");
    }
}
