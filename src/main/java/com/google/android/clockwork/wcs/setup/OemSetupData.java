/*
 * Collects OEM setup values from a Bundle, plus the device's build strings, and packs them into a
 * PutDataMapRequest (data item) that is ready to send. The constructor does all the reading. It
 * picks retail overrides when asked, copies only listed keys out of the nested colors bundle, and
 * puts an entry in the data item only when its source value exists. Image assets are not attached
 * here. The static putResourceInAsset is called later on the stored dataItem, once per image
 * resource, using the kept assetLoader, package and resource ids. imageBundle must not be null,
 * since it is read with no check.
 */
package com.google.android.clockwork.wcs.setup;

import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.system.SystemInfo;
import com.google.android.clockwork.common.system.utils.SystemInfoHelper;
import com.google.android.clockwork.setup.Constants;
import com.google.android.clockwork.wcs.util.gms.RawResourceAssetLoader;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * POJO to hold data from the OEM setup apk.
 */
public final class OemSetupData {

    /**
     * Null when the bundle has no "oem_colors" entry. Otherwise it holds only those listed color
     * and boolean keys that were present, so it can be an empty DataMap.
     */
    public DataMap oemColors;
    public boolean isAmbientEnabled;
    /**
     * Null when neither "default_watchface" nor, in retail mode, "retail_default_watchface" is
     * present.
     */
    public ComponentName defaultWatchFace;
    /**
     * Null when the source array key is absent. It is empty when the array exists but holds no
     * ComponentName items.
     */
    public ComponentName[] promoWatchFaces;
    public boolean suppressGetWatchFacesLink;

    public static final int NO_OP = 0;

    /** The RawResourceAssetLoader to load assets from resources. */
    public final RawResourceAssetLoader assetLoader;

    // The DataMap Item that contains all of the oem setup data.
    public PutDataMapRequest dataItem;

    /**
     * The Product Image resource.
     */
    public final String imagePackage;
    /**
     * Set to -1 when "product_image_resid" is missing. putResourceInAsset treats -1 as "no image"
     * and attaches nothing.
     */
    public final int imageResId;

    /**
     * The watch frame image resource.
     */
    public final int watchFrameResId;

    // List of any Oem Color keys.
    private static final String[] POSSIBLE_OEM_COLOR_KEYS = new String[]{
        "main_background_color",
        "main_foreground_color"
    };

    /**
     * These keys are read from the same nested colors bundle and stored in the same oemColors map
     * as the color ints.
     */
    private static final String[] POSSIBLE_OEM_BOOLEAN_KEYS = new String[]{
        "dark_theme_enabled"
    };

    /**
     * Constructs the OEM setup data object and prepares the DataMapRequest that will be
     * transmitted.
     */
    public OemSetupData(
            boolean isChinaEdition,
            RawResourceAssetLoader assetLoader,
            boolean isAmbientEnabled,
            SystemInfo systemInfo,
            Bundle imageBundle,
            boolean isRetail) {

        this.assetLoader = assetLoader;
        this.isAmbientEnabled = isAmbientEnabled;

        String internalName = Build.PRODUCT;
        String productName = Build.MODEL;
        String manufacturerName = Build.MANUFACTURER;

        imagePackage = imageBundle.getString("product_image_package");
        // The -1 defaults on this and the next line act as "absent" markers that
        // putResourceInAsset checks.
        imageResId = imageBundle.getInt("product_image_resid", -1);
        watchFrameResId = imageBundle.getInt("watch_frame_resid", -1);

        String oemCompanionPackage = imageBundle.getString("oem_companion_pkg");
        // Set to -1 when missing, and then left out of the data item. A bundle value of 3 is sent
        // as 3.
        int oemCompanionMinVersion = imageBundle
                .getInt("oem_companion_min_version", -1);
        defaultWatchFace =
                (ComponentName) imageBundle.getParcelable("default_watchface");
        promoWatchFaces = getComponentNamesFromParcelableArray(
                imageBundle.getParcelableArray("promoted_watchfaces"));

        // In retail mode, each retail value replaces the normal one only when it is usable. The
        // default face needs to be non-null and the promo list needs at least one element. For
        // example, a retail array whose only item is not a ComponentName filters down to length 0,
        // so the non-retail promo list is kept.
        if (isRetail) {
            ComponentName retailDefaultWatchFace =
                    (ComponentName) imageBundle.getParcelable("retail_default_watchface");

            if (retailDefaultWatchFace != null) {
                defaultWatchFace = retailDefaultWatchFace;
            }

            ComponentName[] retailPromoWatchFaces =
                    getComponentNamesFromParcelableArray(
                            imageBundle.getParcelableArray("retail_promoted_watchfaces"));

            if (retailPromoWatchFaces != null && retailPromoWatchFaces.length > 0) {
                promoWatchFaces = retailPromoWatchFaces;
            }
        }

        String oemCompanionName = imageBundle.getString("oem_companion_name");

        // Bundle.getBoolean yields false when the key is absent, so the link is shown unless the
        // OEM opts out.
        suppressGetWatchFacesLink =
                imageBundle.getBoolean("suppress_get_watchfaces_link");

        Bundle colorBundle = imageBundle.getBundle("oem_colors");
        if (colorBundle == null) {
            oemColors = null;
        } else {
            // This local shadows the field until it is assigned at the end of the else branch. The
            // later null check on oemColors reads the field.
            DataMap oemColors = new DataMap();

            // Only keys in the fixed lists are copied. Any other keys in the OEM bundle are
            // dropped rather than forwarded.
            for (String colorKey : POSSIBLE_OEM_COLOR_KEYS) {
                if (colorBundle.containsKey(colorKey)) {
                    oemColors.putInt(colorKey, colorBundle.getInt(colorKey));
                }
            }

            for (String booleanKey : POSSIBLE_OEM_BOOLEAN_KEYS) {
                if (colorBundle.containsKey(booleanKey)) {
                    oemColors.putBoolean(booleanKey, colorBundle.getBoolean(booleanKey));
                }
            }

            this.oemColors = oemColors;
        }

        // A missing bundle becomes an empty DataMap, not null, so the isEmpty checks further down
        // can run without a null guard.
        DataMap oemVideoIds = getDataMapFromBundle(imageBundle
                .getBundle("oem_tutorial_video_ids"));
        DataMap oemVideoTitles = getDataMapFromBundle(imageBundle
                .getBundle("oem_tutorial_titles"));

        String appsUrl = imageBundle.getString("product_featured_apps_url");
        String watchFacesUrl = imageBundle.getString("product_featured_watch_faces_url");
        String appStorePkg = imageBundle.getString("product_oem_appstore_package");
        String oemHelpUrl = imageBundle.getString("product_oem_help_url");
        String updateUrl = imageBundle.getString("product_companion_update_url");
        String oemCellularPackage = imageBundle.getString("product_oem_cellular_package");
        String oemCellularPackageUrl = imageBundle.getString(
                "product_oem_cellular_package_url");
        String oemPaymentConfigUrl = imageBundle.getString(
                "product_oem_payment_config_url");

        LogUtil.logDOrNotUser(
                "OemSetupData",
                "Got setup data productName=%s; internalName=%s; manufacturerName=%s"
                        + "imagePackage=%s,image=%s; ambientEnabled=%s; companion=%s/v=%s;"
                        + " defaultFace=%s; oemCompanionName=%s; promoWatchFaces=%s;"
                        + " suppressGetWatchFacesLink=%b;"
                        + " watchFrameImage=%s; oemColors=%s; oemTutorialVideoIds=%s;"
                        + " oemTutorialTitles=%s; featuredAppsUrl=%s; featuredWatchfacesUrl=%s;"
                        + "oemAppstorePackage=%s; oemHelpUrl=%s; companionUpdateUrl=%s;"
                        + " oemCellularPackage=%s; oemCellularPackageUrl=%s; oemPaymentConfigUrl=%s",
                productName,
                internalName,
                manufacturerName,
                imagePackage,
                imageResId,
                this.isAmbientEnabled,
                oemCompanionPackage,
                oemCompanionMinVersion,
                defaultWatchFace,
                oemCompanionName,
                Arrays.toString(promoWatchFaces),
                suppressGetWatchFacesLink,
                watchFrameResId,
                oemColors,
                oemVideoIds,
                oemVideoTitles,
                appsUrl,
                watchFacesUrl,
                appStorePkg,
                oemHelpUrl,
                updateUrl,
                oemCellularPackage,
                oemCellularPackageUrl,
                oemPaymentConfigUrl);

        // Every call builds a new request at the fixed data item path. All entries below are added
        // to its map.
        dataItem = PutDataMapRequest.create(Constants.DATA_ITEM_NAME);

        // Colors are sent when the OEM bundle existed, even if none of the listed keys matched and
        // the map is empty.
        if (oemColors != null) {
            dataItem.getDataMap().putDataMap(
                    "oem_companion_colors", oemColors);
        }

        if (!oemVideoIds.isEmpty()) {
            dataItem.getDataMap().putDataMap(
                    "oem_tutorial_video_ids", oemVideoIds);
        }

        if (!oemVideoTitles.isEmpty()) {
            dataItem.getDataMap().putDataMap(
                    "oem_tutorial_titles", oemVideoTitles);
        }

        // These three entries are written with no presence check, unlike the optional strings that
        // follow.
        dataItem.getDataMap().putBoolean("has_oem_info", true);
        dataItem.getDataMap().putBoolean("is_china_edition", isChinaEdition);
        dataItem.getDataMap().putString("oem_companion_name", oemCompanionName);

        if (internalName != null) {
            dataItem.getDataMap().putString("internal_name", internalName);
        }
        if (productName != null) {
            dataItem.getDataMap().putString("product_name", productName);
        }
        if (manufacturerName != null) {
            dataItem.getDataMap().putString("manufacturer_name", manufacturerName);
        }

        // This gets the map being built, after the build strings have been written to it.
        SystemInfoHelper.populate(systemInfo, dataItem.getDataMap());

        if (oemCompanionPackage != null) {
            dataItem.getDataMap().putString("oem_companion_pkg", oemCompanionPackage);
        }

        if (oemCompanionMinVersion != -1) {
            dataItem.getDataMap()
                    .putInt("oem_companion_min_version", oemCompanionMinVersion);
        }

        // This is the inverse of the ambient flag. Ambient enabled means false is sent, and
        // ambient disabled means true is sent.
        dataItem.getDataMap()
                .putBoolean("default_disable_doze", !this.isAmbientEnabled);

        dataItem.getDataMap().putBoolean(
                "suppress_get_watchfaces_link", suppressGetWatchFacesLink);

        // Each optional URL or package is written under a key without the "product_" prefix that
        // the bundle uses. An absent value leaves its key out entirely.
        if (appsUrl != null) {
            dataItem.getDataMap().putString("featured_apps_url", appsUrl);
        }
        if (watchFacesUrl != null) {
            dataItem.getDataMap().putString(
                    "featured_watch_faces_url", watchFacesUrl);
        }
        if (appStorePkg != null) {
            dataItem.getDataMap().putString("oem_appstore_package", appStorePkg);
        }
        if (oemHelpUrl != null) {
            dataItem.getDataMap().putString("oem_help_url", oemHelpUrl);
        }
        if (updateUrl != null) {
            dataItem.getDataMap().putString("companion_update_url", updateUrl);
        }
        if (oemCellularPackage != null) {
            dataItem.getDataMap().putString("oem_cellular_package",
                    oemCellularPackage);
        }
        if (oemCellularPackageUrl != null) {
            dataItem.getDataMap().putString("oem_cellular_package_url",
                    oemCellularPackageUrl);
        }
        if (oemPaymentConfigUrl != null) {
            dataItem.getDataMap().putString("oem_payment_config_url",
                    oemPaymentConfigUrl);
        }
    }

    /**
     * Returns null for a null input. Otherwise it returns a new array that keeps only the
     * ComponentName items, in their original order, and logs a warning for each item it skips. For
     * example, [faceA, otherParcelable, faceB] becomes [faceA, faceB].
     */
    private static final ComponentName[] getComponentNamesFromParcelableArray(
            Parcelable[] maybeParcelables) {
        if (maybeParcelables == null) {
            return null;
        }

        int count = maybeParcelables.length;
        List<ComponentName> componentNames = new ArrayList<>(count);

        for (int i = 0; i < count; i++) {
            Parcelable maybeParcelable = maybeParcelables[i];
            if (maybeParcelable instanceof ComponentName) {
                componentNames.add((ComponentName) maybeParcelable);
            } else {
                LogUtil.logW("OemSetupData", "Item in parcelable array not a ComponentName");
            }
        }

        // Passing a zero-length array lets toArray allocate a result of the right type and size.
        return componentNames.toArray(new ComponentName[0]);
    }

    /**
     * Attaches one image resource as an Asset under assetKey. It needs a non-null package, a
     * resource id other than -1, and a descriptor from the loader. If any of these is missing, the
     * map is left unchanged and no existing entry is removed.
     */
    public static final void putResourceInAsset(
            RawResourceAssetLoader assetLoader,
            String imagePackage,
            int imageResId,
            PutDataMapRequest dataItem,
            String assetKey) {
        Asset asset = null;
        if (imagePackage != null && imageResId != -1) {
            ParcelFileDescriptor fd = assetLoader.getParcelFileDescriptor(imagePackage, imageResId);

            if (fd != null) {
                asset = Asset.createFromFd(fd);
            }
        }

        if (asset != null) {
            dataItem.getDataMap().putAsset(assetKey, asset);
        }
    }

    /**
     * Turns a missing bundle into an empty map so that callers can test isEmpty instead of null.
     */
    private static final DataMap getDataMapFromBundle(Bundle bundle) {
        return bundle != null ? DataMap.fromBundle(bundle) : new DataMap();
    }
}
