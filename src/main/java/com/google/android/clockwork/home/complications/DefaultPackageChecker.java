/*
 * Answers questions about complication provider services by querying the PackageManager: whether a
 * package owns a UID or holds a permission, whether a provider service exists, its labels and
 * icon, and what its service meta-data declares. The lookups by component use getServiceInfo and
 * turn a NameNotFoundException into a fallback result (false, null or -1) instead of throwing.
 * Meta-data values are either comma-separated strings split into lists, or an integer period that
 * overrides a default read from a Gservices key.
 */
package com.google.android.clockwork.home.complications;

import com.google.common.base.Preconditions;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationProviderInfo;
import android.util.Log;

import com.google.android.clockwork.host.GKeys;
import com.google.android.gsf.GservicesValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Retrieves information about a provider service from package metadata. */
public final class DefaultPackageChecker implements PackageChecker {
    /**
     * Required; the constructor rejects null.
     */
    private final PackageManager packageManager;
    /**
     * Supplies the update period in seconds used when a provider's meta-data gives none; its value
     * is cast to Integer on every read.
     */
    private final GservicesValue defaultUpdatePeriodGkey;

    public DefaultPackageChecker(PackageManager packageManager) {
        // The public constructor always uses the COMPLICATIONS_DEFAULT_UPDATE_PERIOD_SECONDS key,
        // while the private one takes the key as a parameter.
        this(packageManager, GKeys.COMPLICATIONS_DEFAULT_UPDATE_PERIOD_SECONDS);
    }

    private DefaultPackageChecker(PackageManager packageManager, GservicesValue gkey) {
        this.packageManager = (PackageManager) Preconditions.checkNotNull(packageManager);
        this.defaultUpdatePeriodGkey = gkey;
    }

    @Override
    public final boolean packageHasUid(String packageName, int expectedUid) {
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
            return appInfo.uid == expectedUid;

        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed yields false instead of an exception, so callers see
            // it the same as a UID mismatch.
            return false;
        }
    }

    @Override
    public final boolean packageHasPermission(String packageName, String permission) {
        // checkPermission takes the permission first and the package name second.
        int result = packageManager.checkPermission(permission, packageName);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final boolean doesProviderExist(ComponentName component) {
        // A null component and a service that cannot be found both report false; only a lookup
        // that does not throw sets true.
        boolean result = false;
        if (component != null) {
            try {
                // The returned info is discarded; the call matters only for whether it throws.
                packageManager.getServiceInfo(component, 0);
                result = true;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return result;
    }

    @Override
    public final ComplicationProviderInfo getProviderInfo(ComponentName providerComponent,
            int complicationId) {
        try {
            ServiceInfo serviceInfo = packageManager.getServiceInfo(providerComponent, 0);
            String appName =
                    serviceInfo.applicationInfo.loadLabel(packageManager).toString();
            // The application label and the service label are loaded separately, so the info
            // carries both the app name and the provider's own name.
            String providerName = serviceInfo.loadLabel(packageManager).toString();
            // The icon is a reference to the service's icon resource id in its own package, so no
            // drawable is loaded here.
            Icon providerIcon = Icon.createWithResource(
                    serviceInfo.packageName, serviceInfo.icon);

            return new ComplicationProviderInfo(appName, providerName, providerIcon,
                    complicationId);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("PackageChecker",
                    "Could not find provider " + providerComponent.flattenToShortString(), e);
            // Callers must handle null for a provider that cannot be found.
            return null;
        }
    }

    @Override
    public final boolean checkIfWatchFaceSafeForProvider(ComponentName providerComponent,
            ComponentName watchFaceComponent) {
        ServiceInfo info;
        try {
            // GET_META_DATA is needed for metaData to be filled in; without it the lookup returns
            // no meta-data.
            info = packageManager
                    .getServiceInfo(providerComponent, PackageManager.GET_META_DATA);

        } catch (PackageManager.NameNotFoundException e) {
            Log.w("PackageChecker",
                    "Could not find provider " + providerComponent.flattenToShortString(), e);
            return false;
        }

        // A provider that declares no meta-data, or no SAFE_WATCH_FACES entry, is safe for no
        // watch face.
        if (info.metaData == null) {
            return false;
        }
        String safeWatchFaces = info.metaData.getString(
                "android.support.wearable.complications.SAFE_WATCH_FACES");
        if (safeWatchFaces == null) {
            return false;
        }

        // The value is trimmed and split on commas with any whitespace around them, so " com.a ,
        // com.b/com.b.Face " gives ["com.a", "com.b/com.b.Face"].
        List<String> safeWatchFaceList = Arrays.asList(
                safeWatchFaces.trim().split("\\s*,\\s*"));
        // An entry matches either the watch face's whole package or its full flattened component
        // name; flattenToString writes the full class name, so a short form like "com.b/.Face"
        // does not match.
        return safeWatchFaceList.contains(watchFaceComponent.getPackageName()) ||
                safeWatchFaceList.contains(watchFaceComponent.flattenToString());
    }

    @Override
    public final List getSupportedTypes(ComponentName providerComponent) {
        ServiceInfo info;
        try {
            info = packageManager.getServiceInfo(providerComponent,
                    PackageManager.GET_META_DATA);

        } catch (PackageManager.NameNotFoundException e) {
            Log.w("PackageChecker",
                    "Could not find provider " + providerComponent.flattenToShortString(), e);
            // Null here marks a missing provider, while a provider with no declared types yields
            // an empty list.
            return null;
        }

        return getSupportedTypesFromProviderMetadata(info.metaData);
    }

    /**
     * Static so it can parse a meta-data Bundle obtained elsewhere; a null Bundle or a missing key
     * gives an empty list.
     */
    public static List getSupportedTypesFromProviderMetadata(Bundle metadata) {
        String supportedTypesStr = metadata == null ? null
                : metadata.getString("android.support.wearable.complications.SUPPORTED_TYPES");

        List<Integer> supportedTypes = new ArrayList<>();
        if (supportedTypesStr != null) {
            // For "SHORT_TEXT, ICON" the split gives ["SHORT_TEXT", "ICON"] and the result is
            // [TYPE_SHORT_TEXT, TYPE_ICON] in declared order, with duplicates kept; an empty value
            // splits to one empty name, which falls to the default case.
            for (String typeStr : supportedTypesStr.trim().split("\\s*,\\s*")) {
                switch (typeStr) {
                    case "SHORT_TEXT":
                        supportedTypes.add(ComplicationData.TYPE_SHORT_TEXT);
                        break;

                    case "LONG_TEXT":
                        supportedTypes.add(ComplicationData.TYPE_LONG_TEXT);
                        break;

                    case "RANGED_VALUE":
                        supportedTypes.add(ComplicationData.TYPE_RANGED_VALUE);
                        break;

                    case "ICON":
                        supportedTypes.add(ComplicationData.TYPE_ICON);
                        break;

                    case "SMALL_IMAGE":
                        supportedTypes.add(ComplicationData.TYPE_SMALL_IMAGE);
                        break;

                    case "LARGE_IMAGE":
                        supportedTypes.add(ComplicationData.TYPE_LARGE_IMAGE);
                        break;

                    default:
                        // An unrecognised name still adds one entry, the value 0, so the list has
                        // exactly one entry per name given.
                        supportedTypes.add(0);
                        if (Log.isLoggable("PackageChecker", Log.WARN)) {
                            Log.w("PackageChecker", "Unexpected complication data type " + typeStr);
                        }
                        break;
                }
            }
        }

        return supportedTypes;
    }

    @Override
    public final int getUpdatePeriod(ComponentName providerComponent) {
        ServiceInfo info;
        try {
            info = packageManager.getServiceInfo(providerComponent,
                    PackageManager.GET_META_DATA);
            // The default is read before the meta-data check on every call, even when the provider
            // overrides it; the cast requires the Gservices value to be an Integer.
            int result = (Integer) defaultUpdatePeriodGkey
                    .retrieve();
            // containsKey is checked first because getInt returns 0 for a missing key, which could
            // not be told apart from a declared period of 0.
            if (info.metaData != null && info.metaData.containsKey(
                    "android.support.wearable.complications.UPDATE_PERIOD_SECONDS")) {
                return info.metaData.getInt(
                        "android.support.wearable.complications.UPDATE_PERIOD_SECONDS");
            }
            return result;

        } catch (PackageManager.NameNotFoundException e) {
            Log.w("PackageChecker",
                    "Could not find provider " + providerComponent.flattenToShortString());
            // -1 is returned for a provider that cannot be found; callers must tell it apart from
            // a real period.
            return -1;
        }
    }
}
