/*
 * Reads complication provider services through the package manager: their labels and icon for a
 * provider-info object, the data types declared in their service metadata, and their update
 * period. A comma-separated metadata string of type names becomes a list of integer type codes,
 * and canProviderSupportType checks a code against that list. When a package or service is
 * missing, the methods log a warning and return null, an empty list or -1 instead of throwing.
 */
package com.google.android.clockwork.common.wearable.complication;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.support.wearable.complications.ComplicationProviderInfo;

import com.google.android.clockwork.common.dataproviders.BasePackageChecker;
import com.google.android.clockwork.common.logging.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ComplicationPackageChecker extends BasePackageChecker {
    /**
     * Used when a provider declares no update period; it is one hour, 3600 seconds.
     */
    private final int defaultUpdatePeriodSeconds;

    public ComplicationPackageChecker(PackageManager packageManager) {
        super(packageManager);
        this.defaultUpdatePeriodSeconds = (int) TimeUnit.HOURS.toSeconds(1);
    }

    /**
     * A null bundle or an absent key gives an empty list. Whitespace around the commas is dropped,
     * so " SHORT_TEXT , ICON " yields [3, 6]. An unrecognized name is logged and stored as 0. The
     * list keeps one entry per listed name, including duplicates.
     */
    public static List getSupportedTypesFromProviderMetadata(Bundle bundle) {
        String typesString = bundle == null ? null : bundle.getString("android.support.wearable.complications.SUPPORTED_TYPES");
        ArrayList supportedTypes = new ArrayList();
        if (typesString == null) {
            return supportedTypes;
        }
        String[] typeNames = typesString.trim().split("\\s*,\\s*");
        for (String typeName : typeNames) {
            int i = 5;
            switch (typeName) {
                case "RANGED_VALUE":
                    i = 5;
                    break;
                case "LARGE_IMAGE":
                    i = 8;
                    break;
                case "SHORT_TEXT":
                    i = 3;
                    break;
                case "LONG_TEXT":
                    i = 4;
                    break;
                case "ICON":
                    i = 6;
                    break;
                case "SMALL_IMAGE":
                    i = 7;
                    break;
                default:
                    String unknownType = String.valueOf(typeName);
                    LogUtil.logW("PackageChecker", unknownType.length() != 0 ? "Unexpected complication data type ".concat(unknownType) : new String("Unexpected complication data type "));
                    i = 0;
                    break;
            }
            supportedTypes.add(Integer.valueOf(i));
        }
        return supportedTypes;
    }

    /**
     * Builds provider info from the application label, the service label and the service's own
     * icon resource, and passes i into the info object unchanged. Returns null when the service
     * cannot be found.
     */
    public final ComplicationProviderInfo getProviderInfo(ComponentName componentName, int i) {
        try {
            ServiceInfo serviceInfo = this.packageManager.getServiceInfo(componentName, 0);
            String appName = serviceInfo.applicationInfo.loadLabel(this.packageManager).toString();
            String providerName = serviceInfo.loadLabel(this.packageManager).toString();
            return new ComplicationProviderInfo(appName, providerName, Icon.createWithResource(serviceInfo.packageName, serviceInfo.icon), i, componentName);
        } catch (PackageManager.NameNotFoundException e) {
            String shortName = componentName.flattenToShortString();
            LogUtil.logW("PackageChecker", e, shortName.length() != 0 ? "Could not find provider ".concat(shortName) : new String("Could not find provider "));
            return null;
        }
    }

    public final List getSupportedTypes(ComponentName componentName) {
        ServiceInfo serviceInfo;
        try {
            // Without GET_META_DATA, metaData would not be filled in.
            serviceInfo = this.packageManager.getServiceInfo(componentName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            String shortName = componentName.flattenToShortString();
            LogUtil.logW("PackageChecker", e, shortName.length() != 0 ? "Could not find provider ".concat(shortName) : new String("Could not find provider "));
            serviceInfo = null;
        }
        // A missing service yields an empty list, so canProviderSupportType then reports false for
        // every type.
        if (serviceInfo == null) {
            return new ArrayList();
        }
        return getSupportedTypesFromProviderMetadata(serviceInfo.metaData);
    }

    @Override
    public final int getUpdatePeriod(ComponentName componentName) {
        try {
            ServiceInfo serviceInfo = this.packageManager.getServiceInfo(componentName, PackageManager.GET_META_DATA);
            int i = this.defaultUpdatePeriodSeconds;
            // Uses the declared UPDATE_PERIOD_SECONDS only when the metadata bundle exists and
            // contains that key; otherwise it falls back to the one-hour default.
            return (serviceInfo.metaData == null || !serviceInfo.metaData.containsKey("android.support.wearable.complications.UPDATE_PERIOD_SECONDS")) ? i : serviceInfo.metaData.getInt("android.support.wearable.complications.UPDATE_PERIOD_SECONDS");
        } catch (PackageManager.NameNotFoundException e) {
            String shortName = componentName.flattenToShortString();
            LogUtil.logW("PackageChecker", shortName.length() != 0 ? "Could not find provider ".concat(shortName) : new String("Could not find provider "));
            // -1 marks a provider that could not be found and cannot be mistaken for the positive
            // default.
            return -1;
        }
    }

    public final boolean canProviderSupportType(ComponentName componentName, int i) {
        if (componentName == null) {
            // With no provider component, only types 1 and 2 count as supported; 2 is the code the
            // type mapper labels empty.
            return i == 2 || i == 1;
        }
        // Each call reads the metadata again from the package manager; nothing is cached here.
        return getSupportedTypes(componentName).contains(Integer.valueOf(i));
    }
}
