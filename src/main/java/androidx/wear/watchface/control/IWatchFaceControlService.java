package androidx.wear.watchface.control;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.wear.watchface.control.data.DefaultProviderPoliciesParams;
import androidx.wear.watchface.control.data.HeadlessWatchFaceInstanceParams;
import androidx.wear.watchface.control.data.IdTypeAndDefaultProviderPolicyWireFormat;
import androidx.wear.watchface.control.data.WallpaperInteractiveWatchFaceInstanceParams;
import androidx.wear.watchface.editor.IEditorService;

/** IPC for activities and services to control WatchFaces. */
public interface IWatchFaceControlService extends IInterface {
    /** Returns the editor service. */
    public abstract IEditorService getEditorService();

    /**
     * Returns the version number for the AIDL API.
     * @return The version number for the AIDL API.
     * */
    public abstract int getApiVersion() throws RemoteException;

    /**
     * Looks up the interactive watch face with the given {@code watchFaceId}.
     * @param watchFaceId The watch face's ID.
     * */
    public abstract void getInteractiveWatchFaceInstance(String watchFaceId);

    /**
     * Returns a new headless {@link IHeadlessWatchFace}.
     * @param headlessWatchFaceInstanceParams The parameters required for creating the
     *     HeadlessWatchFaceInstance.
     * */
    public abstract IHeadlessWatchFace createHeadlessWatchFaceInstance(
            HeadlessWatchFaceInstanceParams headlessWatchFaceInstanceParams) throws RemoteException;

    /**
     * Gets or creates the interactive watch face instance described by the
     * {@code wallpaperInteractiveWatchFaceInstanceParams}.
     * @param iPendingInteractiveWatchFace The pending interactive watch face sent along with the
     *     parameters.
     */
    public abstract IInteractiveWatchFace$Stub$Proxy getOrCreateInteractiveWatchFace(
            WallpaperInteractiveWatchFaceInstanceParams wallpaperInteractiveWatchFaceInstanceParams,
            IPendingInteractiveWatchFace iPendingInteractiveWatchFace) throws RemoteException;

    /**
     * Retrieves the default provider policies of this watch face.
     * @param defaultProviderPoliciesParams The parameters required for the call.
     * */
    public abstract IdTypeAndDefaultProviderPolicyWireFormat[] getDefaultProviderPolicies(
            DefaultProviderPoliciesParams defaultProviderPoliciesParams) throws RemoteException;
}
