/*
 * Turns a raw resource of another installed package into a Wearable Asset backed by a file
 * descriptor. The resource is read through that package's Resources and fed into an
 * FdStreamWrapper on the injected executor. The asset is returned at once while the copy runs in
 * the background.
 */
package com.google.android.clockwork.home.setup;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.clockwork.utils.FdStreamWrapper;
import com.google.android.clockwork.utils.FdStreamWrapper$1;
import com.google.android.gms.wearable.Asset;
import com.google.common.base.Preconditions;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;

public final class RawResourceAssetLoader implements AssetLoader {
    public final ExecutorService mExecutor;
    public final PackageManager mPackageManager;

    /**
     * Both dependencies are checked for null here, so loadAsset can use them without further
     * checks.
     */
    RawResourceAssetLoader(ExecutorService executor, PackageManager packageManager) {
        Preconditions.checkNotNull(executor);
        Preconditions.checkNotNull(packageManager);
        this.mExecutor = executor;
        this.mPackageManager = packageManager;
    }

    public final Asset loadAsset(String packageName, int resourceId) {
        // A null package or the -1 resource id means there is no asset, so null is returned before
        // the package manager is used.
        if (packageName == null || resourceId == -1) {
            return null;
        }
        Resources resources;
        try {
            resources = this.mPackageManager.getResourcesForApplication(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            String tag = "RawResourceAssetLoader";
            String prefix = "Fail to get resource for ";
            String valueOf = String.valueOf(packageName);
            // A package that is not installed is logged and yields null instead of throwing.
            Log.e(tag, valueOf.length() != 0 ? prefix.concat(valueOf) : new String(prefix), e);
            return null;
        }
        InputStream stream = resources.openRawResource(resourceId);
        FdStreamWrapper fdStreamWrapper = new FdStreamWrapper(this.mExecutor, stream);
        // Copy the raw resource into the wrapper's pipe in the background.
        fdStreamWrapper.mExecutor.submit(new FdStreamWrapper$1(fdStreamWrapper, "FdStreamWrapper"));
        // The asset reads from the wrapper's read descriptor, which the submitted task fills.
        return Asset.createFromFd(fdStreamWrapper.mReadDescriptor);
    }
}
