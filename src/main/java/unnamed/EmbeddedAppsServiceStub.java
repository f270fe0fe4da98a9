/*
 * Server side of the download-and-install service. dispatchTransaction decodes code 1 into
 * downloadAndInstall, only consumes code 2, and runs an uninstall for code 3 directly.
 * downloadAndInstall does no work itself: it puts the name in a Bundle under "packageName" and
 * posts a message with what 0 and the callback as obj to the service's handler, which runs it on
 * that handler's looper thread. The service must be supplied through the one-argument constructor
 * before codes 1 or 3 arrive.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;

import com.google.android.aidl.BaseStub;
import com.google.android.clockwork.home2.embedded.EmbeddedAppsService;

public final class EmbeddedAppsServiceStub extends BaseStub implements EmbeddedAppsService2 {
    /**
     * Null when the no-argument constructor is used.
     */
    EmbeddedAppsService service;

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                String packageName = data.readString();
                IBinder readStrongBinder = data.readStrongBinder();
                // A null binder leaves the callback null. A binder that lives in this process
                // yields its local object, and any other binder is wrapped in an
                // AssetSyncCallbackProxy.
                AssetSyncCallback assetSyncCallback = null;
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.clockwork.appsync.IAssetSyncCallback");
                    if (queryLocalInterface instanceof AssetSyncCallback) {
                        assetSyncCallback = (AssetSyncCallback) queryLocalInterface;
                    } else {
                        assetSyncCallback = new AssetSyncCallbackProxy(readStrongBinder);
                    }
                }
                // This check runs after both reads, so a request carrying extra trailing data
                // throws before any message is posted.
                data.enforceNoDataAvail();
                downloadAndInstall(packageName, assetSyncCallback);
                return true;
            case 2:
                data.readString();
                data.enforceNoDataAvail();
                return true;
            case 3:
                String readString2 = data.readString();
                data.enforceNoDataAvail();
                LogUtil.debugLoggableFormat("EmbeddedAppsService", "uninstallPackage for %s", readString2);
                // Unlike downloads, the uninstall runs on the calling binder thread, after a debug
                // log, instead of going through the handler.
                CompanionUtil.uninstallPackage(service, readString2);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void downloadAndInstall(String str, AssetSyncCallback assetSyncCallback) {
        LogUtil.info("EmbeddedAppsService", "Received download and install request for ".concat(String.valueOf(str)));
        Bundle bundle = new Bundle();
        bundle.putString("packageName", str);
        Message obtain = Message.obtain(service.handler, 0, assetSyncCallback);
        obtain.setData(bundle);
        service.handler.sendMessage(obtain);
    }

    public EmbeddedAppsServiceStub(EmbeddedAppsService embeddedAppsService) {
        super("com.google.android.clockwork.appsync.IEmbeddedAppsService");
        service = embeddedAppsService;
    }

    public EmbeddedAppsServiceStub() {
        super("com.google.android.clockwork.appsync.IEmbeddedAppsService");
    }
}
