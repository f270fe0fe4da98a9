/*
 * Reports this app's own version name by asking the PackageManager about the package name given at
 * construction.
 */
package com.google.android.clockwork.home.license;

import android.content.pm.PackageManager;

import com.google.common.base.Preconditions;

public final class SelfVersionProvider {
    public final PackageManager mPackageManager;
    public final String mPackageName;

    SelfVersionProvider(PackageManager packageManager, String packageName) {
        // Both arguments are checked non-null here, so getVersionName works with non-null fields.
        mPackageManager = (PackageManager) Preconditions.checkNotNull(packageManager);
        mPackageName = (String) Preconditions.checkNotNull(packageName);
    }

    public final String getVersionName() {
        try {
            return mPackageManager.getPackageInfo(mPackageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is rethrown as an unchecked exception.
            throw new IllegalStateException("Failed to get own package info.", e);
        }
    }
}
