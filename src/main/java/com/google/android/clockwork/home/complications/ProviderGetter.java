/*
 * Holds what is needed to look up complication providers: a context, the complication types to
 * support, Gservices values for several provider packages and slots for the provider apps found.
 * Its one method uses the package manager to check whether a package is installed.
 */
package com.google.android.clockwork.home.complications;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gsf.GservicesValue;

import com.google.common.base.Preconditions;

public final class ProviderGetter {
    public final GservicesValue agendaPackageGkey;
    public ProviderChooserController$ProviderApp agenda;
    public ProviderChooserController$ProviderApp clock;
    public final GservicesValue clockPackageGkey;
    public final Context context;
    public ProviderChooserController$ProviderApp contacts;
    public final GservicesValue contactsPackageGkey;
    public ProviderChooserController$ProviderApp fastPay;
    public final GservicesValue fastPayPackageGkey;
    public final GservicesValue generalPackageGkey;
    public ProviderChooserController$ProviderApp system;
    public final int[] supportedTypes;

    public ProviderGetter(Context context, int[] supportedTypes, GservicesValue agendaPackageGKey,
            GservicesValue clockPackageGKey, GservicesValue contactPackageGKey, GservicesValue
            fastPayPackageGKey, GservicesValue generalPackageGKey) {
        this.context = context;
        // supportedTypes must be non-null. The Gservices values are stored without checks.
        this.supportedTypes = (int[]) Preconditions.checkNotNull(supportedTypes);
        this.agendaPackageGkey = agendaPackageGKey;
        this.clockPackageGkey = clockPackageGKey;
        this.contactsPackageGkey = contactPackageGKey;
        this.fastPayPackageGkey = fastPayPackageGKey;
        this.generalPackageGkey = generalPackageGKey;
    }

    /**
     * Asks the package manager for the package info. Only NameNotFoundException turns the result
     * to false, so any other exception propagates.
     */
    final boolean isPackageInstalled(String packageName) {
        boolean isInstalled = true;
        try {
            this.context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }
}
