/*
 * Service-side binder stub that decodes incoming transactions and routes them to an
 * EmbeddedAppsService. Code 1 rebuilds the callback from its binder and posts a
 * download-and-install message to the service's handler. Code 3 logs the request and starts the
 * uninstall for the package. Code 2 only reads its string.
 */
package com.google.android.clockwork.appsync;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;
import android.util.Log;

import com.google.android.aidl.BaseStub;
import com.google.android.clockwork.home.wifi.WifiSettingsListenerV2$CapabilityApiSetter;
import com.google.android.clockwork.home2.embedded.EmbeddedAppsService;

public final class IEmbeddedAppsService$Stub extends BaseStub implements IEmbeddedAppsService {
    /**
     * The service whose handler receives queued requests; it is set once at construction.
     */
    private final EmbeddedAppsService embeddedAppsService;

    public IEmbeddedAppsService$Stub() {
        this(null);
    }

    public IEmbeddedAppsService$Stub(EmbeddedAppsService embeddedAppsService) {
        super("com.google.android.clockwork.appsync.IEmbeddedAppsService");
        this.embeddedAppsService = embeddedAppsService;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        String packageName;
        IAssetSyncCallback callback;
        switch (code) {
            case 1:
                packageName = data.readString();
                IInterface localInterface;
                // A null binder gives a null callback. A binder from this same process returns its
                // local IAssetSyncCallback directly, and any other binder is wrapped in a proxy.
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.android.clockwork.appsync.IAssetSyncCallback");
                    if (localInterface instanceof IAssetSyncCallback) {
                        callback = (IAssetSyncCallback) localInterface;
                    } else {
                        callback = new IAssetSyncCallback$Stub$Proxy(binder);
                    }
                } else {
                    callback = null;
                }
                downloadAndInstallPackage(packageName, callback);
                return true;
            case 2:
                data.readString();
                return true;
            case 3:
                packageName = data.readString();
                // Level 3 is DEBUG, so the message string is built only when debug logging is
                // enabled for this tag.
                if (Log.isLoggable("EmbeddedAppsService", 3)) {
                    String packageText = String.valueOf(packageName);
                    Log.d("EmbeddedAppsService", packageText.length() != 0 ? "uninstallPackage for ".concat(packageText) : new String("uninstallPackage for "));
                }
                WifiSettingsListenerV2$CapabilityApiSetter.startUninstallService(this.embeddedAppsService, packageName);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void downloadAndInstallPackage(String packageName, IAssetSyncCallback callback) {
        String packageText = String.valueOf(packageName);
        Log.i("EmbeddedAppsService", packageText.length() != 0 ? "Received download and install request for ".concat(packageText) : new String("Received download and install request for "));
        Bundle arguments = new Bundle();
        arguments.putString("packageName", packageName);
        // The work is not done on the binder thread. The request is posted to the service handler
        // as message what 0, with the callback as obj and the package name in the data bundle
        // under "packageName".
        Message message = Message.obtain(this.embeddedAppsService.handler, 0, callback);
        message.setData(arguments);
        this.embeddedAppsService.handler.sendMessage(message);
    }
}
