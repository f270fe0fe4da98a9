/*
 * Reads complication provider details from the package manager: display info and icon, declared
 * supported types, the watch faces a provider lists as safe, and its update period. Each lookup
 * fetches the provider's ServiceInfo, the last three with meta-data. A missing service is logged
 * and turned into null, false or -1 rather than thrown. Comma lists in meta-data are split with
 * surrounding whitespace trimmed.
 */
package com.google.android.clockwork.home.complications;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.support.wearable.complications.ComplicationProviderInfo;
import android.util.Log;

import com.google.android.clockwork.home.dataproviders.PackageChecker;
import com.google.android.clockwork.host.GKeys;
import com.google.android.gsf.GservicesValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ComplicationPackageChecker extends PackageChecker {
    private static final String KEY_UPDATE_PERIOD_SECONDS = "android.support.wearable.complications.UPDATE_PERIOD_SECONDS";
    private static final String KEY_SUPPORTED_TYPES = "android.support.wearable.complications.SUPPORTED_TYPES";
    private static final String RAW_KEY_SAFE_WATCH_FACES = "android.support.wearable.complications.SAFE_WATCH_FACES";
    private final GservicesValue defaultUpdatePeriodGkey;

    /**
     * Uses the Gservices default update period key; the two-argument constructor lets that key be
     * chosen.
     */
    public ComplicationPackageChecker(PackageManager packageManager) {
        this(packageManager, GKeys.COMPLICATIONS_DEFAULT_UPDATE_PERIOD_SECONDS);
    }

    private ComplicationPackageChecker(PackageManager packageManager, GservicesValue gkey) {
        super(packageManager);
        this.defaultUpdatePeriodGkey = gkey;
    }

    /**
     * Retrieves the {@code ComplicationProviderInfo} for a complication
     * provider.
     * @param componentName The component name for the complication provider's
     * service.
     * @param type The type of complication this provider is supporting.
     * @return Returns the {@code ComplicationProviderInfo} for the complication
     * provider <br>
     * Returns {@code null} if unable to retrieve information from PackageManager
     */
    /*
    This will give you:
    1. The application name as displayed to the user
    2. The complication provider name as displayed to the user (or the application name again if not provided)
    3. The complication provider's icon
    4. The requesting complication type
    */
    public final ComplicationProviderInfo getProviderInfo(ComponentName componentName, int type) {
        // Flags 0 fetch only the basic ServiceInfo; both labels are loaded through the same
        // PackageManager, one from the application and one from the service.
        try {
            ServiceInfo serviceInfo = this.packageManager.getServiceInfo(componentName, 0);

            String appName = serviceInfo.applicationInfo.loadLabel(this.packageManager).toString();
            String providerName = serviceInfo.loadLabel(this.packageManager).toString();
            // The icon is a resource reference to the service's own icon id inside its package,
            // not a loaded drawable.
            Icon providerIcon = Icon.createWithResource(serviceInfo.packageName, serviceInfo.icon);

            return new ComplicationProviderInfo(appName, providerName, providerIcon, type);
        } catch (PackageManager.NameNotFoundException e) {
            String shortFlattenedName = componentName.flattenToShortString();

            // Returns null, so callers must handle a provider the package manager does not know.
            Log.w("PackageChecker", "Could not find provider ".concat(shortFlattenedName), e);
            return null;
        }
    }

    /**
     * Returns true only if the provider's SAFE_WATCH_FACES meta-data lists the watch face by
     * package name or by its full flattenToString form; the short flattened form does not match.
     * Missing meta-data, a missing key or a missing provider gives false.
     */
    public final boolean checkIfWatchFaceSafeForProvider(ComponentName provider, ComponentName watchFace) {
        try {
            ServiceInfo serviceInfo = packageManager.getServiceInfo(provider, PackageManager.GET_META_DATA);
            String safeWatchFaces = serviceInfo.metaData == null
                    ? null : serviceInfo.metaData.getString(RAW_KEY_SAFE_WATCH_FACES);
            if (safeWatchFaces != null) {
                // For example " a.face , b.app/b.app.Face " becomes ["a.face",
                // "b.app/b.app.Face"]; entries must match exactly, case included.
                final List safeWatchFaceList = Arrays.asList(safeWatchFaces.trim().split("\\s*,\\s*"));

                // Either the watch face's package name or its flattened ComponentName may be listed.
                return safeWatchFaceList.contains(watchFace.getPackageName())
                        || safeWatchFaceList.contains(watchFace.flattenToString());
            }
        } catch (PackageManager.NameNotFoundException e) {
            String shortenedProvider = provider.flattenToShortString();

            Log.w("PackageChecker", "Could not find provider ".concat(shortenedProvider), e);
        }

        return false;
    }

    /**
     * Returns null only when the service is not found; a provider without the meta-data key yields
     * an empty list, which updateComplicationConfig treats as not supporting the type.
     */
    public final List getSupportedTypes(ComponentName provider) {
        try {
            ServiceInfo serviceInfo = packageManager.getServiceInfo(
                    provider, PackageManager.GET_META_DATA);
            return getSupportedTypesFromProviderMetadata(serviceInfo.metaData);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("PackageChecker", "Could not find provider ".concat(provider.flattenToShortString()), e);
            return null;
        }
    }

    /**
     * Maps each comma-separated type name, case-sensitively, to its type number. Unknown names are
     * warned about and added as 0, so the list has one entry per name; for example "SHORT_TEXT,
     * ICON,FOO" gives [3, 6, 0]. Null meta-data or a missing key gives an empty list.
     */
    public static List getSupportedTypesFromProviderMetadata(Bundle metaData) {
        String supportedTypesString = metaData == null ? null : metaData.getString(KEY_SUPPORTED_TYPES);

        List supportedTypes = new ArrayList();
        if (supportedTypesString != null) {
            String[] supportedTypesArray = supportedTypesString.trim().split("\\s*,\\s*");

            int length = supportedTypesArray.length;
            for (int i = 0; i < length; ++i) {
                String typeName = supportedTypesArray[i];
                int type;
                switch (typeName) {
                    case "SMALL_IMAGE": {
                        type = 7;
                        break;
                    }
                    case "RANGED_VALUE": {
                        type = 5;
                        break;
                    }
                    case "ICON": {
                        type = 6;
                        break;
                    }
                    case "LONG_TEXT": {
                        type = 4;
                        break;
                    }
                    case "SHORT_TEXT": {
                        type = 3;
                        break;
                    }
                    case "LARGE_IMAGE": {
                        type = 8;
                        break;
                    }
                    default: {
                        if (Log.isLoggable("PackageChecker", Log.WARN)) {
                            Log.w("PackageChecker", "Unexpected complication data type ".concat(typeName));
                        }
                        type = 0;
                        break;
                    }
                }
                supportedTypes.add(type);
            }
        }
        return supportedTypes;
    }

    /**
     * Starts from the Gservices default, read anew on each call, and uses the provider's
     * UPDATE_PERIOD_SECONDS meta-data instead when that key is present; -1 signals a provider that
     * could not be found.
     */
    @Override
    public final int getUpdatePeriod(ComponentName provider) {
        try {
            ServiceInfo serviceInfo = packageManager.getServiceInfo(
                    provider, PackageManager.GET_META_DATA);
            int updatePeriod = (Integer) defaultUpdatePeriodGkey.retrieve();
            if (serviceInfo.metaData != null
                    && serviceInfo.metaData.containsKey(KEY_UPDATE_PERIOD_SECONDS)) {
                updatePeriod = serviceInfo.metaData.getInt(KEY_UPDATE_PERIOD_SECONDS);
            }
            return updatePeriod;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("PackageChecker", "Could not find provider ".concat(provider.flattenToShortString()));
            return -1;
        }
    }
}
