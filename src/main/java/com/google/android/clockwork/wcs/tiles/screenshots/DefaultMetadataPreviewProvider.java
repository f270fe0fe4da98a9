/*
 * Looks up a tile service's preview drawable through the package manager and, on request, renders
 * it to a bitmap. Both public methods log the request and share one lookup that reads an integer
 * resource id from the service's meta-data, choosing the key by tile type. A result of 0 means
 * there is no preview. A missing package, missing meta-data, missing drawable or null bitmap is
 * logged and returned as 0 or null rather than thrown.
 */
package com.google.android.clockwork.wcs.tiles.screenshots;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.android.clockwork.common.graphics.Bitmaps;
import com.google.android.clockwork.common.logging.LogUtil;

/** Provides preview drawable resource IDs or Bitmaps for tiles with preview meta-data. */
public final class DefaultMetadataPreviewProvider implements MetadataPreviewProvider {
    /**
     * Application context. Its package manager reads other packages' meta-data and resources, and
     * its display metrics size the rendered drawable.
     */
    private final Context appContext;

    public DefaultMetadataPreviewProvider(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Returns the preview drawable id from the tile service's meta-data, or 0 when the package,
     * meta-data bundle or key is missing. Example: type 0 with the key absent gets getInt's
     * default of 0.
     */
    private final int fetchPreviewResFromPackageManager(ComponentName componentName, int tileType) {
        PackageManager pm = appContext.getPackageManager();
        int previewResId = 0;
        try {
            // GET_META_DATA is needed for ServiceInfo.metaData to be filled in. Without it the
            // bundle is null and the no-metadata branch runs.
            ServiceInfo service = pm.getServiceInfo(componentName, PackageManager.GET_META_DATA);
            if (service.metaData != null) {
                String metaName;
                // Type 0 reads the clockwork key; any other value, including negatives, reads the
                // androidx key.
                switch (tileType) {
                    case 0:
                        metaName = "com.google.android.clockwork.tiles.PREVIEW";
                        break;
                    default:
                        metaName = "androidx.wear.tiles.PREVIEW";
                        break;
                }
                if (!TextUtils.isEmpty(metaName)) {
                    previewResId = service.metaData.getInt(metaName, 0);
                } else {
                    StringBuilder sb = new StringBuilder(62);
                    sb.append("There is no preview metadata key for the tile type ");
                    sb.append(tileType);
                    LogUtil.logW("DefaultMetadataPreviewProvider", sb.toString());
                }
            } else {
                String valueOf2 = String.valueOf(componentName);
                LogUtil.logW("DefaultMetadataPreviewProvider",
                        new StringBuilder(String.valueOf(valueOf2).length() + 24)
                        .append("Service ")
                        .append(valueOf2)
                        .append(" has no metadata")
                        .toString());
            }
        } catch (PackageManager.NameNotFoundException e) {
            String valueOf3 = String.valueOf(componentName);
            int length2 = String.valueOf(valueOf3).length();
            StringBuilder sb2 = new StringBuilder(length2 + 32);
            sb2.append("Could not find package for tile ");
            sb2.append(valueOf3);
            LogUtil.logW("DefaultMetadataPreviewProvider", e, sb2.toString());
        }
        // Stays 0 on every path that does not read the key.
        return previewResId;
    }

    @Override
    public final int getPreviewRes(ComponentName componentName, int tileType) {
        String valueOf = String.valueOf(componentName);
        int length = String.valueOf(valueOf).length();
        LogUtil.logI("DefaultMetadataPreviewProvider",
                new StringBuilder(length + 54)
                .append("Requesting preview resource for tile ")
                .append(valueOf)
                .append(" type ")
                .append(tileType)
                .toString());
        return fetchPreviewResFromPackageManager(componentName, tileType);
    }

    @Override
    public final Bitmap getPreviewBitmap(
            ComponentName componentName, int tileType, int width, int height) {
        String valueOf = String.valueOf(componentName);
        int length = String.valueOf(valueOf).length();
        LogUtil.logI("DefaultMetadataPreviewProvider",
                new StringBuilder(length + 52)
                .append("Requesting preview bitmap for tile ")
                .append(valueOf)
                .append(" type ")
                .append(tileType)
                .toString());
        // Android never assigns resource id 0, so 0 doubles as the not-found signal from the
        // lookup.
        int previewResId = fetchPreviewResFromPackageManager(componentName, tileType);
        if (previewResId == 0) {
            String valueOf2 = String.valueOf(componentName);
            StringBuilder sb = new StringBuilder(String.valueOf(valueOf2).length() + 44);
            sb.append("Tile component has no preview metadata key: ");
            sb.append(valueOf2);
            LogUtil.logW("DefaultMetadataPreviewProvider", sb.toString());
            return null;
        }
        try {
            // The id is resolved against the tile package's own resources, not this app's.
            Resources res =
                    appContext.getPackageManager().getResourcesForApplication(componentName.getPackageName());
            Drawable d;
            try {
                // A null theme loads the drawable without applying theme attributes.
                d = res.getDrawable(previewResId, null);
            } catch (Resources.NotFoundException e2) {
                String valueOf4 = String.valueOf(componentName);
                LogUtil.logW("DefaultMetadataPreviewProvider", e2,
                        new StringBuilder(String.valueOf(valueOf4).length() + 51)
                        .append("Specified preview drawable does not exist for tile ")
                        .append(valueOf4).toString());
                return null;
            }
            // Renders at the caller's width and height using this device's display metrics.
            Bitmap bmp = Bitmaps.createBitmapFromDrawable(
                    appContext.getResources().getDisplayMetrics(), width, height, d);
            if (bmp == null) {
                LogUtil.logWtf("DefaultMetadataPreviewProvider", "Created preview drawable bitmap is null");
                return null;
            }
            return bmp;
        } catch (PackageManager.NameNotFoundException e3) {
            // The earlier lookup already found the package, so this branch runs only if
            // getResourcesForApplication then fails to find it.
            String valueOf5 = String.valueOf(componentName);
            StringBuilder sb2 = new StringBuilder(String.valueOf(valueOf5).length() + 56);
            sb2.append("Could not find package for tile ");
            sb2.append(valueOf5);
            sb2.append(" when fetching resources");
            LogUtil.logWtf("DefaultMetadataPreviewProvider", sb2.toString());
            return null;
        }
    }
}
