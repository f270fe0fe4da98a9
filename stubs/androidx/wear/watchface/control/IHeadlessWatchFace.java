// Stand-in for androidx.wear.watchface.control.IHeadlessWatchFace (watchface library, not served): the binder
// interface of a headless watch face instance, with the calls the project's clients make on it.
package androidx.wear.watchface.control;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.support.wearable.complications.ComplicationData;

import androidx.wear.watchface.client.ComplicationSlotState;
import androidx.wear.watchface.control.data.ComplicationRenderParams;
import androidx.wear.watchface.data.RenderParametersWireFormat;
import androidx.wear.watchface.style.data.UserStyleSchemaWireFormat;
import androidx.wear.watchface.style.data.UserStyleWireFormat;

import java.util.Map;

public interface IHeadlessWatchFace extends IInterface {
    UserStyleSchemaWireFormat getUserStyleSchema() throws RemoteException;

    /** Slot id to slot state. */
    Map<Integer, ComplicationSlotState> getComplicationSlotsState() throws RemoteException;

    long getPreviewReferenceTimeMillis() throws RemoteException;

    /** A SharedMemoryImage bundle of the slot drawn as asked, or null. */
    Bundle renderComplicationToBitmap(ComplicationRenderParams params) throws RemoteException;

    /** A SharedMemoryImage bundle of the whole watch face drawn as asked, with {@code complications} by slot id. */
    Bundle renderWatchFaceToBitmap(RenderParametersWireFormat renderParameters, long calendarTimeMillis,
            UserStyleWireFormat userStyle, Map<Integer, ComplicationData> complications) throws RemoteException;

    void release() throws RemoteException;
}
