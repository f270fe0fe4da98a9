/*
 * Server side of a provider-info binder service, backed by a WatchFaceSupport whose
 * secondaryDependency is used as a ComplicationController and tertiaryDependency as a
 * PackageHelper. Code 1 reports, for a watch face the caller owns, which provider each given slot
 * uses, with labels and icon from the package manager. Code 2 answers with a constant. Code 3
 * starts an asynchronous preview-data request to a provider, whose result goes to a callback
 * binder. Code 1 blocks the binder thread on a future; code 3 does not.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Icon;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.Trace;
import android.support.wearable.complications.ComplicationProviderInfo;
import android.util.SparseArray;

import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ExecutionException;

public final class ProviderInfoServiceStub extends Binder implements IInterface {
    /**
     * Holds the dependencies onTransact casts to; the no-argument constructor leaves it null.
     */
    private WatchFaceSupport serviceImpl;

    public ProviderInfoServiceStub() {
        attachInterface(this, "android.support.wearable.complications.IProviderInfoService");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    public ProviderInfoServiceStub(WatchFaceSupport watchFaceSupport) {
        attachInterface(this, "android.support.wearable.complications.IProviderInfoService");
        this.serviceImpl = watchFaceSupport;
    }

    @Override // android.os.Binder
    @SuppressWarnings("unchecked")
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean z;
        // Only codes 1 to 16777215 must carry the interface token.
        if (i > 0 && i <= 16777215) {
            parcel.enforceInterface("android.support.wearable.complications.IProviderInfoService");
        }
        switch (i) {
            case 1598968902:
                parcel2.writeString("android.support.wearable.complications.IProviderInfoService");
                return true;
            case 1:
                ComponentName componentName = (ComponentName) AnimatorResources.readParcelable(parcel, ComponentName.CREATOR);
                // Slot ids to look up; the reply array has one entry per id, in the same order.
                int[] createIntArray = parcel.createIntArray();
                WatchFaceSupport watchFaceSupport = this.serviceImpl;
                int callingUid = Binder.getCallingUid();
                ComplicationProviderInfo[] complicationProviderInfoArr = null;
                PackageHelper packageHelper = (PackageHelper) watchFaceSupport.tertiaryDependency;
                String packageName = componentName.getPackageName();
                lookup:
                if (!packageHelper.isUidOwner(packageName, callingUid)) {
                    LogUtil.warn("ProviderInfoService", "ComplicationProviderInfo can only be retrieved for watch faces whose package matches the calling package.");
                } else {
                    SparseArray<ComplicationConfig> sparseArray;
                    try {
                        // get() blocks this binder thread until the configs future completes; both
                        // failure kinds are logged and break out to the same null reply.
                        sparseArray = (SparseArray<ComplicationConfig>) ((ComplicationController) watchFaceSupport.secondaryDependency).getComplicationConfigs(WatchFaceFavoriteId.of(componentName), createIntArray).get();
                    } catch (ExecutionException e) {
                        LogUtil.warnWithThrowable("ProviderInfoService", e, "Could not retrieve complication configs");
                        break lookup;
                    } catch (InterruptedException e2) {
                        LogUtil.warnWithThrowable("ProviderInfoService", e2, "Interrupted while retrieving complication configs");
                        // Restores the interrupt flag that get() cleared on throwing, so code
                        // higher on this thread still sees the interruption.
                        Thread.currentThread().interrupt();
                        break lookup;
                    }
                    complicationProviderInfoArr = new ComplicationProviderInfo[createIntArray.length];
                    // Example: ids {3, 5} where slot 5 has no provider give [info for 3, null]. A
                    // provider whose package is missing also yields null, so one bad slot does not
                    // fail the reply.
                    for (int i3 = 0; i3 < createIntArray.length; i3++) {
                        ComponentName provider = sparseArray.get(createIntArray[i3]).getProvider();
                        if (provider == null) {
                            complicationProviderInfoArr[i3] = null;
                        } else {
                            PackageHelper providerPackageHelper = (PackageHelper) watchFaceSupport.tertiaryDependency;
                            int type = sparseArray.get(createIntArray[i3]).getType();
                            ComplicationProviderInfo providerInfo;
                            try {
                                ServiceInfo serviceInfo = providerPackageHelper.packageManager.getServiceInfo(provider, 0);
                                ApplicationInfo applicationInfo = serviceInfo.applicationInfo;
                                String appName = applicationInfo.loadLabel(providerPackageHelper.packageManager).toString();
                                String providerName = serviceInfo.loadLabel(providerPackageHelper.packageManager).toString();
                                Icon icon = Icon.createWithResource(serviceInfo.packageName, serviceInfo.icon);
                                providerInfo = new ComplicationProviderInfo(appName, providerName, icon, type, provider);
                            } catch (PackageManager.NameNotFoundException e) {
                                LogUtil.warnWithThrowable("PackageChecker", e, "Could not find provider ".concat(String.valueOf(provider.flattenToShortString())));
                                providerInfo = null;
                            }
                            complicationProviderInfoArr[i3] = providerInfo;
                        }
                    }
                }
                parcel2.writeNoException();
                // Written even when the lookup failed: a null array goes out as length -1.
                parcel2.writeTypedArray(complicationProviderInfoArr, 1);
                return true;
            case 2:
                parcel2.writeNoException();
                // Replies with the constant 1 without reading any argument.
                parcel2.writeInt(1);
                return true;
            case 3:
                ComponentName componentName2 = (ComponentName) AnimatorResources.readParcelable(parcel, ComponentName.CREATOR);
                final int readInt = parcel.readInt();
                IBinder readStrongBinder = parcel.readStrongBinder();
                // Stays null when no callback binder was sent; otherwise a same-process object
                // from queryLocalInterface is reused, or the binder is wrapped.
                PreviewComplicationDataCallbackProxy callback = null;
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("android.support.wearable.complications.IPreviewComplicationDataCallback");
                    if (queryLocalInterface != null && queryLocalInterface instanceof PreviewComplicationDataCallbackProxy) {
                        callback = (PreviewComplicationDataCallbackProxy) queryLocalInterface;
                    } else {
                        callback = new PreviewComplicationDataCallbackProxy(readStrongBinder);
                    }
                }
                // Before platform R nothing is started and the reply is 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ComplicationController controller = (ComplicationController) this.serviceImpl.secondaryDependency;
                    SettableFuture future = SettableFuture.create();
                    AsyncTraceSection2 traceSection;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // A fresh id from the shared counter keeps overlapping async trace
                        // sections with the same name distinct.
                        int sectionId = AsyncTraceSection2.idCounter.incrementAndGet();
                        Trace.beginAsyncSection("SupportLibComplicationManager.getPreviewComplicationData bind", sectionId);
                        traceSection = new AsyncTraceSection2("SupportLibComplicationManager.getPreviewComplicationData bind", sectionId);
                    } else {
                        traceSection = AsyncTraceSection2.NO_OP;
                    }
                    // Each request gets its own connection to the target provider.
                    // ComplicationPreviewCallback is handed the trace section, requested type,
                    // provider, future and the connection itself.
                    ComplicationProviderConnection connection = new ComplicationProviderConnection(controller.context, componentName2, controller.providerInfo, controller.logger);
                    connection.connect(new ComplicationPreviewCallback(traceSection, readInt, componentName2, future, connection));
                    // directExecutor runs the listener on the thread that completes the future, or
                    // at once if it is already done.
                    future.addListener(new PreviewDataFutureCallback(future, callback, componentName2), MoreExecutors.directExecutor());
                    z = true;
                } else {
                    z = false;
                }
                parcel2.writeNoException();
                // 1 only means the request was started; the data arrives later through the
                // callback.
                parcel2.writeInt(z ? 1 : 0);
                return true;
            default:
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
