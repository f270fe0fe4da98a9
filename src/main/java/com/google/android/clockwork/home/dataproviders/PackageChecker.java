/*
 * Answers yes/no questions about installed packages and services by querying a PackageManager.
 * Lookup failures become false instead of exceptions.
 */
package com.google.android.clockwork.home.dataproviders;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.google.android.libraries.stitch.binder.BinderProvider;

import com.google.common.base.Preconditions;

/** Standard package-checking helper. */
public class PackageChecker {
    public final PackageManager packageManager;

    public PackageChecker(PackageManager packageManager) {
        this.packageManager = (PackageManager) Preconditions.checkNotNull(packageManager);
    }

    /**
     * An unknown package throws NameNotFoundException, which gives false, so a missing package
     * never matches any uid.
     */
    public final boolean packageHasUid(String packageName, int uid) {
        try {
            return this.packageManager.getApplicationInfo(packageName, 0).uid == uid;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final boolean packageHasPermission(String packageName, String permission) {
        // Any other result counts as not granted.
        return this.packageManager.checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A null name returns false without consulting the PackageManager. Otherwise only
     * NameNotFoundException yields false.
     */
    public final boolean doesServiceExist(ComponentName serviceName) {
        if (serviceName == null) {
            return false;
        }
        try {
            this.packageManager.getServiceInfo(serviceName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The byte is ignored; delegating keeps the same null check on packageManager.
     */
    public PackageChecker(PackageManager packageManager, byte unused) {
        this(packageManager);
    }

    /**
     * Returns -1 for every service here.
     */
    public int getUpdatePeriod(ComponentName serviceName) {
        return -1;
    }
}
