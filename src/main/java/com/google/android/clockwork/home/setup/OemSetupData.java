/*
 * Turns the OEM-provided Bundle into a Wearable data item that describes this product's setup. The
 * constructor reads each recognised key, filters the values and fills in defaults, logs them, and
 * writes the ones that are present into dataItem under its own key names. Image assets are not
 * added here: putResourceInAsset is called later by OemSetupDataRequestProvider against the same
 * dataItem. When there is no OEM data, getGenericProductResults builds a request at the same data
 * item path with has_oem_info set to false, so a reader tells the two cases apart by that flag.
 */
package com.google.android.clockwork.home.setup;

import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.clockwork.common.stream.internal.AndroidNotificationApi;
import com.google.android.clockwork.common.system.SystemInfo;
import com.google.android.clockwork.common.system.utils.SystemInfoHelper;
import com.google.android.clockwork.setup.Constants;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;

import java.util.ArrayList;
import java.util.Arrays;

import com.google.common.base.Preconditions;

public final class OemSetupData {
    /**
     * Whitelists for the oem_colors bundle, filled in by the static block. Keys in
     * POSSIBLE_OEM_COLOR_KEYS are copied with getInt and keys here with getBoolean; any other key
     * in that bundle never reaches the data item.
     */
    private static final String[] POSSIBLE_OEM_BOOLEAN_KEYS;
    private static final String[] POSSIBLE_OEM_COLOR_KEYS;
    public final AssetLoader assetLoader;
    public ComponentName defaultWatchFace;
    /**
     * The constructor builds this fully, but OemSetupDataRequestProvider later adds image assets
     * to this same request before handing it out, so it changes after construction.
     */
    public PutDataMapRequest dataItem;
    public final String imagePackage;
    public final int imageResId;
    public boolean isAmbientEnabled;
    public DataMap oemColors;
    /**
     * Null when the bundle had no promoted_watchfaces array. That differs from an empty array,
     * which results when the bundle held an array with no ComponentName entries.
     */
    public ComponentName[] promoWatchFaces;
    public boolean suppressGetWatchFacesLink;
    public final int watchFrameResId;

    static {
        String[] strArr = new String[2];
        strArr[0] = "main_background_color";
        strArr[1] = "main_foreground_color";
        POSSIBLE_OEM_COLOR_KEYS = strArr;
        strArr = new String[1];
        strArr[0] = "dark_theme_enabled";
        POSSIBLE_OEM_BOOLEAN_KEYS = strArr;
    }

    /**
     * oemContent and assetLoader must be non-null, or checkNotNull throws NullPointerException.
     * Every key may be missing from the bundle: strings then stay null, ints fall back to -1 and
     * booleans to false.
     */
    public OemSetupData(boolean isChinaEdition, AssetLoader assetLoader, boolean defaultAmbientAllowed, SystemInfo systemInfo, Bundle oemContent, boolean isRetailMode) {
        DataMap oemColors;
        Parcelable[] promoted;
        Bundle colors;
        Preconditions.checkNotNull(oemContent);
        this.assetLoader = (AssetLoader) Preconditions.checkNotNull(assetLoader);
        this.isAmbientEnabled = defaultAmbientAllowed;
        String product = Build.PRODUCT;
        String model = Build.MODEL;
        this.imagePackage = oemContent.getString("product_image_package");
        // -1 marks an absent resource id. These ids and imagePackage are final because the request
        // provider reads them each time it attaches images.
        this.imageResId = oemContent.getInt("product_image_resid", -1);
        this.watchFrameResId = oemContent.getInt("watch_frame_resid", -1);
        String companionPkg = oemContent.getString("oem_companion_pkg");
        int companionMinVersion = oemContent.getInt("oem_companion_min_version", -1);
        this.defaultWatchFace = (ComponentName) oemContent.getParcelable("default_watchface");
        // In retail mode the retail face replaces the default only when it is present; a missing
        // retail entry keeps default_watchface instead of setting it to null.
        if (isRetailMode) {
            ComponentName retailDefaultWatchFace = (ComponentName) oemContent.getParcelable("retail_default_watchface");
            if (retailDefaultWatchFace != null) {
                this.defaultWatchFace = retailDefaultWatchFace;
            }
        }
        String oemCompanionName = oemContent.getString("oem_companion_name");
        promoted = oemContent.getParcelableArray("promoted_watchfaces");
        if (promoted != null) {
            // Entries that are not a ComponentName are skipped with a warning, so the result can
            // be shorter than the source. For example, three entries with one bad one give a
            // two-element array.
            ArrayList arrayList = new ArrayList(promoted.length);
            for (int i = 0; i < promoted.length; i++) {
                Parcelable parcelable = promoted[i];
                if (parcelable instanceof ComponentName) {
                    arrayList.add((ComponentName) parcelable);
                } else {
                    Log.w("OemSetupData", "Item in parcelable array not a ComponentName");
                }
            }
            this.promoWatchFaces = (ComponentName[]) arrayList.toArray(new ComponentName[0]);
        } else {
            this.promoWatchFaces = null;
        }
        this.suppressGetWatchFacesLink = oemContent.getBoolean("suppress_get_watchfaces_link");
        colors = oemContent.getBundle("oem_colors");
        if (colors != null) {
            oemColors = new DataMap();
            // A key absent from the bundle is left out of the map instead of being written with a
            // default, so a receiver can tell an unset color from a set one.
            for (String key : POSSIBLE_OEM_COLOR_KEYS) {
                if (colors.containsKey(key)) {
                    oemColors.putInt(key, colors.getInt(key));
                }
            }
            for (String key2 : POSSIBLE_OEM_BOOLEAN_KEYS) {
                if (colors.containsKey(key2)) {
                    oemColors.putBoolean(key2, colors.getBoolean(key2));
                }
            }
        } else {
            oemColors = null;
        }
        this.oemColors = oemColors;
        // A missing bundle becomes an empty DataMap via getDataMapFromBundle, which lets the
        // isEmpty checks below decide whether to write it without null checks.
        DataMap tutorialVideoIds = getDataMapFromBundle(oemContent.getBundle("oem_tutorial_video_ids"));
        DataMap tutorialTitles = getDataMapFromBundle(oemContent.getBundle("oem_tutorial_titles"));
        String featuredAppsUrl = oemContent.getString("product_featured_apps_url");
        String featuredWatchFacesUrl = oemContent.getString("product_featured_watch_faces_url");
        String oemAppstorePackage = oemContent.getString("product_oem_appstore_package");
        String oemHelpUrl = oemContent.getString("product_oem_help_url");
        String companionUpdateUrl = oemContent.getString("product_companion_update_url");
        String oemCellularPackage = oemContent.getString("product_oem_cellular_package");
        String oemCellularPackageUrl = oemContent.getString("product_oem_cellular_package_url");
        String oemPaymentConfigUrl = oemContent.getString("product_oem_payment_config_url");
        // The long format string is built only when INFO logging is enabled for this tag.
        if (Log.isLoggable("OemSetupData", Log.INFO)) {
            Log.i("OemSetupData", String.format("Got setup data productName=%s; internalName=%s; imagePackage=%s,image=%s; ambientEnabled=%s; companion=%s/v=%s; defaultFace=%s; oemCompanionName=%s; promoWatchFaces=%s; suppressGetWatchFacesLink=%b; watchFrameImage=%s; oemColors=%s; oemTutorialVideoIds=%s; oemTutorialTitles=%s; featuredAppsUrl=%s; featuredWatchfacesUrl=%s;oemAppstorePackage=%s; oemHelpUrl=%s; companionUpdateUrl=%s; oemCellularPackage=%s; oemCellularPackageUrl=%s; oemPaymentConfigUrl=%s", new Object[]{model, product, this.imagePackage, Integer.valueOf(this.imageResId), Boolean.valueOf(this.isAmbientEnabled), companionPkg, Integer.valueOf(companionMinVersion), this.defaultWatchFace, oemCompanionName, Arrays.toString(this.promoWatchFaces), Boolean.valueOf(this.suppressGetWatchFacesLink), Integer.valueOf(this.watchFrameResId), this.oemColors, tutorialVideoIds, tutorialTitles, featuredAppsUrl, featuredWatchFacesUrl, oemAppstorePackage, oemHelpUrl, companionUpdateUrl, oemCellularPackage, oemCellularPackageUrl, oemPaymentConfigUrl}));
        }
        // Same path as getGenericProductResults, so the OEM data and the generic fallback write
        // the same data item and has_oem_info distinguishes them.
        this.dataItem = PutDataMapRequest.create(Constants.DATA_ITEM_NAME);
        if (this.oemColors != null) {
            this.dataItem.getDataMap().putDataMap("oem_companion_colors", this.oemColors);
        }
        if (!tutorialVideoIds.isEmpty()) {
            this.dataItem.getDataMap().putDataMap("oem_tutorial_video_ids", tutorialVideoIds);
        }
        if (!tutorialTitles.isEmpty()) {
            this.dataItem.getDataMap().putDataMap("oem_tutorial_titles", tutorialTitles);
        }
        // Written unconditionally, along with is_china_edition and oem_companion_name. The
        // optional fields below are written only when the bundle supplied them.
        this.dataItem.getDataMap().putBoolean("has_oem_info", true);
        this.dataItem.getDataMap().putBoolean("is_china_edition", isChinaEdition);
        this.dataItem.getDataMap().putString("oem_companion_name", oemCompanionName);
        if (product != null) {
            this.dataItem.getDataMap().putString("internal_name", product);
        }
        if (model != null) {
            this.dataItem.getDataMap().putString("product_name", model);
        }
        // System information goes into the same map, the same way getGenericProductResults adds
        // it.
        SystemInfoHelper.populate(systemInfo, this.dataItem.getDataMap());
        if (companionPkg != null) {
            this.dataItem.getDataMap().putString("oem_companion_pkg", companionPkg);
        }
        // -1 is the default from the getInt call in the constructor, so it means the bundle had no
        // minimum version.
        if (companionMinVersion != -1) {
            this.dataItem.getDataMap().putInt("oem_companion_min_version", companionMinVersion);
        }
        // Stored inverted: ambient enabled gives default_disable_doze=false, and ambient not
        // allowed gives true.
        this.dataItem.getDataMap().putBoolean("default_disable_doze", this.isAmbientEnabled ? false : true);
        this.dataItem.getDataMap().putBoolean("suppress_get_watchfaces_link", this.suppressGetWatchFacesLink);
        if (featuredAppsUrl != null) {
            this.dataItem.getDataMap().putString("featured_apps_url", featuredAppsUrl);
        }
        if (featuredWatchFacesUrl != null) {
            this.dataItem.getDataMap().putString("featured_watch_faces_url", featuredWatchFacesUrl);
        }
        if (oemAppstorePackage != null) {
            this.dataItem.getDataMap().putString("oem_appstore_package", oemAppstorePackage);
        }
        if (oemHelpUrl != null) {
            this.dataItem.getDataMap().putString("oem_help_url", oemHelpUrl);
        }
        if (companionUpdateUrl != null) {
            this.dataItem.getDataMap().putString("companion_update_url", companionUpdateUrl);
        }
        if (oemCellularPackage != null) {
            this.dataItem.getDataMap().putString("oem_cellular_package", oemCellularPackage);
        }
        if (oemCellularPackageUrl != null) {
            this.dataItem.getDataMap().putString("oem_cellular_package_url", oemCellularPackageUrl);
        }
        if (oemPaymentConfigUrl != null) {
            this.dataItem.getDataMap().putString("oem_payment_config_url", oemPaymentConfigUrl);
        }
    }

    /**
     * Maps null to an empty DataMap so callers can test isEmpty instead of null.
     */
    private static DataMap getDataMapFromBundle(Bundle bundle) {
        return bundle == null ? new DataMap() : DataMap.fromBundle(bundle);
    }

    /**
     * Loads one resource and stores it under key. When loadAsset returns null the key is not
     * written, so a missing image leaves whatever the map already held under that key unchanged.
     */
    static void putResourceInAsset(AssetLoader assetLoader, String packageName, int resId, PutDataMapRequest putDataMapRequest, String key) {
        Asset asset = assetLoader.loadAsset(packageName, resId);
        if (asset != null) {
            putDataMapRequest.getDataMap().putAsset(key, asset);
        }
    }

    /**
     * Fallback item used when there is no OEM data. It carries has_oem_info=false plus whatever
     * SystemInfoHelper.populate adds.
     */
    public static PutDataMapRequest getGenericProductResults(SystemInfo systemInfo) {
        PutDataMapRequest request = PutDataMapRequest.create(Constants.DATA_ITEM_NAME);
        request.getDataMap().putBoolean("has_oem_info", false);
        SystemInfoHelper.populate(systemInfo, request.getDataMap());
        return request;
    }
}
