/*
 * Listens for package-added and package-replaced broadcasts. When the package named in the intent
 * has an entry in the service's timeout map, the receiver tells that package's callbacks the asset
 * is done, cancels the timeout and reports the job finished. Any package without an entry is
 * ignored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.RemoteException;

import com.google.android.clockwork.home2.embedded.EmbeddedAppsService;
import com.google.android.clockwork.home2.embedded.RemoteCallbackList;

/**
 * Registered while {@link EmbeddedAppsService} runs: a package that lands (added or replaced)
 * while its job waits for the install ends that job, telling its caller it is done.
 */
public final class ServiceStateReceiver extends RegistrableReceiver {
    private final EmbeddedAppsService service;

    public ServiceStateReceiver(EmbeddedAppsService service) {
        this.service = service;
    }

    @Override
    protected IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI as their data, and a filter without a data
        // scheme would not match them.
        filter.addDataScheme("package");
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // For a URI such as package:com.example.app, the scheme-specific part is the bare package
        // name. An intent without data yields null and is dropped.
        final String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
        if (packageName == null || !service.timeoutMap.containsKey(packageName)) {
            return;
        }
        LogUtil.info("EmbeddedAppsService", "Install complete for " + packageName);
        service.downloadJobs.broadcast("EmbeddedAppsService", new RemoteCallbackList.Actionable() {
            @Override
            protected void perform(Object callback) throws RemoteException {
                ((AssetSyncCallback) callback).onAssetDone(packageName);
            }
        }, packageName);
        service.cancelTimeout(packageName);
        service.onJobFinished();
    }
}
