/*
 * Turns a raw resource from another installed package into a wearable Asset. loadAsset looks up
 * the package's Resources through the PackageManager and opens the raw resource as a stream. It
 * wraps the stream in an FdStreamWrapper, submits the wrapper's task on the shared executor, and
 * builds the Asset from the wrapper's read descriptor. A null package name, the -1 resource id or
 * an unknown package all yield null.
 */
package com.google.android.clockwork.home.setup;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.clockwork.utils.FdStreamWrapper$1;
import com.google.android.clockwork.utils.FdStreamWrapper;
import com.google.android.gms.wearable.Asset;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;

import com.google.common.base.Preconditions;

public final class AssetLoader {
    private final ExecutorService executor;
    private final PackageManager packageManager;

    /**
     * Returns null without touching the PackageManager when packageName is null or resourceId is
     * -1. For example, loadAsset("pkg", -1) returns null at once, and an unknown "pkg" logs the
     * NameNotFoundException and also returns null.
     */
    public final Asset loadAsset(String packageName, int resourceId) {
        Asset asset = null;
        if (!(packageName == null || resourceId == -1)) {
            Resources resources;
            try {
                resources = this.packageManager.getResourcesForApplication(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                String tag = "RawResourceAssetLoader";
                String message = "Fail to get resource for ";
                String valueOf = String.valueOf(packageName);
                Log.e(tag, valueOf.length() != 0 ? message.concat(valueOf) : new String(message), e);
                resources = null;
            }
            // A null Resources here means only that the package lookup failed above, and it skips
            // straight to returning null.
            if (resources != null) {
                InputStream openRawResource = resources.openRawResource(resourceId);
                if (openRawResource != null) {
                    // The raw resource is pumped on the executor into a descriptor the asset reads from.
                    FdStreamWrapper streamWrapper = new FdStreamWrapper(this.executor, openRawResource);
                    // The task is submitted before createFromFd, so the stream copy is already
                    // scheduled by the time the Asset wraps the read end.
                    streamWrapper.executor.submit(new FdStreamWrapper$1(streamWrapper, "FdStreamWrapper"));
                    asset = Asset.createFromFd(streamWrapper.readDescriptor);
                }
            }
        }
        return asset;
    }

    /**
     * Both dependencies are null-checked here, so a missing one fails when the loader is built
     * rather than later inside loadAsset.
     */
    AssetLoader(ExecutorService executorService, PackageManager packageManager) {
        Preconditions.checkNotNull(executorService);
        Preconditions.checkNotNull(packageManager);
        this.executor = executorService;
        this.packageManager = packageManager;
    }
}
