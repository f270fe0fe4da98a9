/*
 * Answers permission and UID questions about packages through a PackageManager that must not be
 * null.
 */
package com.google.android.clockwork.common.dataproviders;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.google.common.base.Preconditions;

/**
 * Helper for checking PackageManager for package permission and UIDs.
 */
public class BasePackageChecker {
    public final PackageManager packageManager;

    public BasePackageChecker(PackageManager packageManager) {
        Preconditions.checkNotNull(packageManager);
        this.packageManager = packageManager;
    }

    /**
     * The base class reports -1 for every component; the method is not final, so subclasses may
     * override it.
     */
    public int getUpdatePeriod(ComponentName componentName) {
        return -1;
    }

    public final boolean packageHasPermission(String packageName, String permission) {
        // PackageManager.checkPermission takes the permission first and the package second.
        return this.packageManager.checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean packageHasUid(String packageName, int uid) {
        int packageUid;
        try {
            packageUid = this.packageManager.getApplicationInfo(packageName, 0).uid;
        } catch (PackageManager.NameNotFoundException unused) {
            // A package that is not installed is reported as not having the UID.
            return false;
        }
        return packageUid == uid;
    }
}
