/*
 * Carries one failed package's name and error code to each registered asset sync callback, logging
 * both before each remote call.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.clockwork.home2.embedded.EmbeddedAppsService;
import com.google.android.clockwork.home2.embedded.RemoteCallbackList;

/** Tells a job's caller that its package failed to download or install. */
public final class DownloadErrorCallback extends RemoteCallbackList.Actionable {
    private final EmbeddedAppsService service;
    private final String packageName;
    private final int errorCode;

    public DownloadErrorCallback(EmbeddedAppsService service, String packageName, int errorCode) {
        this.service = service;
        this.packageName = packageName;
        this.errorCode = errorCode;
    }

    @Override
    protected void perform(Object callback) throws RemoteException {
        LogUtil.debugFormat("EmbeddedAppsService", "onAssetFailed %s (%s)", packageName, errorCode);
        ((AssetSyncCallback) callback).onAssetFailed(packageName);
    }
}
