/*
 * Declares the method that injects PackageUpdateReceiver's dependencies.
 */
package com.google.android.clockwork.home.packagemanager;

public interface PackageUpdateReceiver_GeneratedInjector {
    void injectPackageUpdateReceiver(PackageUpdateReceiver packageUpdateReceiver);
}
