/*
 * Reads this app's own version name and code from the PackageManager, using the package name taken
 * from the Context at creation. Each getter queries the package info afresh with no flags. A
 * not-found error is rethrown as an unchecked IllegalStateException that keeps the original as its
 * cause.
 */
package com.google.android.clockwork.common.packagemanager;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.common.base.Preconditions;

public final class SelfVersionProvider {
    public final PackageManager packageManager;
    public final String packageName;

    public static SelfVersionProvider create(Context context) {
        // Both values come from the same Context, so the lookups always target the calling app's
        // package.
        return new SelfVersionProvider(context.getPackageManager(), context.getPackageName());
    }

    private SelfVersionProvider(PackageManager manager, String name) {
        packageManager = (PackageManager) Preconditions.checkNotNull(manager);
        packageName = (String) Preconditions.checkNotNull(name);
    }

    public final String getVersionName() {
        try {
            return packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Unchecked, so callers need no try/catch; the NameNotFoundException stays attached as
            // the cause.
            throw new IllegalStateException("Failed to get own package info.", e);
        }
    }

    public final int getVersionCode() {
        try {
            return packageManager.getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Failed to get own package info.", e);
        }
    }
}
