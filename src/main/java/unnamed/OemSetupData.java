/*
 * Holds the OEM setup values gathered from the setup broadcast, along with helpers that turn them
 * into a data item. The receiver fills an instance once through the ten-argument constructor.
 * SetupDataMapProvider later reads dataItem, assetLoader, imagePackage and the two resource ids to
 * build the outgoing map and attach image assets through putAsset. The key arrays name the only
 * entries copied from the OEM bundles, and equals and hashCode both cover all ten fields.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public final class OemSetupData {
    public static final String[] BOOLEAN_KEYS = {"dark_theme_enabled"};
    /**
     * Only these keys are copied out of the OEM colors bundle; a key missing from the bundle is
     * skipped rather than written with a default.
     */
    public static final String[] COLOR_KEYS = {"main_background_color", "main_foreground_color"};
    /**
     * The order here fixes the order of names in the comma-joined supported lock screen list that
     * the receiver stores in preferences.
     */
    public static final String[] LOCK_SCREEN_KEYS = {"is_none_supported", "is_pin_supported", "is_gesture_supported"};
    public WearableHelper assetLoader;
    public ComponentName defaultWatchFace;
    public DataMap dataItem;
    public String imagePackage;
    public int imageResId;
    public boolean isAmbientEnabled;
    public DataMap oemColors;
    public ImmutableList promoWatchFaces;
    public boolean suppressGetWatchFacesLink;
    public int watchFrameResId;

    public OemSetupData() {
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as h = (h ^ fieldHash) * 1000003. Booleans hash to 1231 for true
        // and 1237 for false, nullable fields to 0 when null, and ints to their own value.
        // dataItem and assetLoader are dereferenced directly, so both must be non-null.
        int hashCode = (((((((((((((this.dataItem.hashCode() ^ 1000003) * 1000003) ^ (true != this.suppressGetWatchFacesLink ? 1237 : 1231)) * 1000003) ^ (this.oemColors == null ? 0 : this.oemColors.hashCode())) * 1000003) ^ (this.promoWatchFaces == null ? 0 : this.promoWatchFaces.hashCode())) * 1000003) ^ (true != this.isAmbientEnabled ? 1237 : 1231)) * 1000003) ^ (this.defaultWatchFace == null ? 0 : this.defaultWatchFace.hashCode())) * 1000003) ^ this.assetLoader.hashCode()) * 1000003;
        return ((((hashCode ^ (this.imagePackage == null ? 0 : this.imagePackage.hashCode())) * 1000003) ^ this.imageResId) * 1000003) ^ this.watchFrameResId;
    }

    @Override
    public final String toString() {
        return "OemSetupData{dataItem=" + this.dataItem + ", suppressGetWatchFacesLink=" + this.suppressGetWatchFacesLink + ", oemColors=" + this.oemColors + ", promoWatchFaces=" + this.promoWatchFaces + ", isAmbientEnabled=" + this.isAmbientEnabled + ", defaultWatchFace=" + this.defaultWatchFace + ", assetLoader=" + this.assetLoader + ", imagePackage=" + this.imagePackage + ", imageResId=" + this.imageResId + ", watchFrameResId=" + this.watchFrameResId + "}";
    }

    /**
     * Never returns null: a missing bundle gives an empty DataMap, so callers can test isEmpty
     * without a null check.
     */
    public static DataMap bundleToDataMap(Bundle bundle) {
        if (bundle != null) {
            return DataMap.fromBundle(bundle);
        }
        return new DataMap();
    }

    /**
     * A null array gives null, and an empty array gives an empty one. Entries that are not
     * ComponentName are logged and dropped, so [face, bundle, face] yields a two-element array.
     */
    public static ComponentName[] toComponentNames(Parcelable[] parcelableArr) {
        if (parcelableArr == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList(parcelableArr.length);
        for (int i = 0; i < parcelableArr.length; i++) {
            Parcelable parcelable = parcelableArr[i];
            if (parcelable instanceof ComponentName) {
                arrayList.add((ComponentName) parcelable);
            } else {
                LogUtil.warn("OemSetupData", "Item in parcelable array not a ComponentName");
            }
        }
        return (ComponentName[]) arrayList.toArray(new ComponentName[0]);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OemSetupData)) {
            return false;
        }
        OemSetupData oemSetupData = (OemSetupData) obj;
        // dataItem and assetLoader are compared with equals directly and must be non-null, while
        // the other object fields treat two nulls as equal.
        if (this.dataItem.equals(oemSetupData.dataItem) && this.suppressGetWatchFacesLink == oemSetupData.suppressGetWatchFacesLink && (this.oemColors == null ? oemSetupData.oemColors == null : this.oemColors.equals(oemSetupData.oemColors)) && (this.promoWatchFaces == null ? oemSetupData.promoWatchFaces == null : this.promoWatchFaces.equals(oemSetupData.promoWatchFaces)) && this.isAmbientEnabled == oemSetupData.isAmbientEnabled && (this.defaultWatchFace == null ? oemSetupData.defaultWatchFace == null : this.defaultWatchFace.equals(oemSetupData.defaultWatchFace)) && this.assetLoader.equals(oemSetupData.assetLoader) && (this.imagePackage == null ? oemSetupData.imagePackage == null : this.imagePackage.equals(oemSetupData.imagePackage)) && this.imageResId == oemSetupData.imageResId && this.watchFrameResId == oemSetupData.watchFrameResId) {
            return true;
        }
        return false;
    }

    public OemSetupData(DataMap dataItem, boolean suppressGetWatchFacesLink, DataMap oemColors, ImmutableList promoWatchFaces, boolean isAmbientEnabled, ComponentName defaultWatchFace, WearableHelper assetLoader, String imagePackage, int imageResId, int watchFrameResId) {
        this.dataItem = dataItem;
        this.suppressGetWatchFacesLink = suppressGetWatchFacesLink;
        this.oemColors = oemColors;
        this.promoWatchFaces = promoWatchFaces;
        this.isAmbientEnabled = isAmbientEnabled;
        this.defaultWatchFace = defaultWatchFace;
        this.assetLoader = assetLoader;
        this.imagePackage = imagePackage;
        this.imageResId = imageResId;
        this.watchFrameResId = watchFrameResId;
    }

    public static final void putAsset(WearableHelper assetLoader, String imagePackage, int resId, WearableHelper target, String key) {
        Asset asset;
        // -1 is the default the receiver uses when the resource id extra is absent, so no asset is
        // attempted and the key stays unset.
        if (imagePackage == null || resId == -1) {
            asset = null;
        } else {
            ParcelFileDescriptor openRawResourceFd = assetLoader.openRawResourceFd(imagePackage, resId);
            asset = openRawResourceFd != null ? Asset.createFromFd(openRawResourceFd) : null;
        }
        // A null descriptor or a skipped lookup leaves the key out of the target map instead of
        // writing a null asset.
        if (asset != null) {
            ((DataMap) target.primary).putAsset(key, asset);
        }
    }
}
