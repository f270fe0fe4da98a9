/*
 * Converts between Android images and Wearable Data API Asset objects, and reads asset contents
 * back. Outgoing paths turn a Drawable into a Bitmap and the Bitmap into encoded bytes wrapped by
 * Asset.createFromBytes. Incoming paths resolve a Wearable.DataApi.getFdForAsset call through
 * WearableHostUtil.await and read its InputStream, either as a decoded Bitmap or as raw bytes.
 * Both readers reject a null asset with IllegalArgumentException and return null when the result
 * status is unsuccessful.
 */
package com.google.android.clockwork.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.clockwork.common.graphics.Bitmaps;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.Wearable;
import com.google.common.io.Closeables;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Shared asset utilities. */
public final class AssetUtil {

    /**
     * Get DisplayMetrics for creating bitmap assets to be sent to Android Wear devices.
     * @return a set of DisplayMetrics for bitmaps sent to Android Wear devices
     */
    public static DisplayMetrics getBitmapDisplayMetricsForWearable() {
        // Only densityDpi is set, to DENSITY_HIGH; every other field keeps the value a new
        // DisplayMetrics starts with.
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.densityDpi = DisplayMetrics.DENSITY_HIGH;
        return metrics;
    }

    /** Create an asset from a bitmap. */
    private static Asset createAssetFromBitmap(Bitmap bitmap) {
        // A null format leaves the choice of encoding to Bitmaps.toByteArray.
        return createAssetFromBitmap(bitmap, null);
    }

    /** Create an asset from a bitmap encoded in the given format (PNG when none is given). */
    public static Asset createAssetFromBitmap(Bitmap bitmap, Bitmap.CompressFormat format) {
        return Asset.createFromBytes(Bitmaps.toByteArray(bitmap, format));
    }

    /** Create an asset from a drawable. */
    public static Asset createAssetFromDrawable(Drawable drawable) {
        // Stays null when the drawable is null or no bitmap can be obtained, so callers must
        // handle a null asset.
        Asset asset = null;
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null) {
                    asset = createAssetFromBitmap(bitmap);
                }
            } else {
                // Drawables other than BitmapDrawable are first rendered into a new bitmap before
                // encoding.
                Bitmap bitmap = Bitmaps.createBitmapFromDrawable(drawable);
                if (bitmap != null) {
                    asset = createAssetFromBitmap(bitmap);
                }
            }
        }

        return asset;
    }

    /**
     * Load a bitmap from an {@link Asset}.
     */
    public static Bitmap loadBitmapFromAsset(GoogleApiClient apiClient, Asset asset) {
        if (asset == null) {
            throw new IllegalArgumentException("asset must be non-null");
        }
        Bitmap bitmap = null;

        // The cast assumes the awaited result is the GetFdForAssetResult produced by
        // getFdForAsset.
        DataApi.GetFdForAssetResult result = (DataApi.GetFdForAssetResult) WearableHostUtil.await(
                Wearable.DataApi.getFdForAsset(apiClient, asset));
        if (result.getStatus().isSuccess()) {
            InputStream assetInputStream = result.getInputStream();
            try {
                // decodeStream yields null for data it cannot decode, so a successful status can
                // still give a null bitmap.
                bitmap = BitmapFactory.decodeStream(assetInputStream);
            } finally {
                Closeables.closeQuietly(assetInputStream);
            }
        } else {
            // On failure the status is only logged, and the method returns null rather than
            // throwing.
            Log.e("AssetUtil", "Failed to load asset: " + result.getStatus());
        }
        return bitmap;
    }

    /**
     * Loads the binary data associated with the {@code asset}.
     */
    public static byte[] loadBytesFromAsset(GoogleApiClient apiClient, Asset asset) {
        if (asset == null) {
            throw new IllegalArgumentException("asset must be non-null");
        }
        InputStream in = null;

        DataApi.GetFdForAssetResult result = (DataApi.GetFdForAssetResult) WearableHostUtil.await(
                Wearable.DataApi.getFdForAsset(apiClient, asset));
        if (result.getStatus().isSuccess()) {
            in = result.getInputStream();
        }

        // This return covers both an unsuccessful status and a successful result whose stream is
        // null.
        if (in == null) {
          return null;
        }

        // Read a byte[] from in.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads in 1024-byte chunks until read returns -1; a 2500-byte asset, for example, arrives
        // as reads of 1024, 1024 and 452 bytes, then -1, giving a 2500-byte array.
        byte[] buffer = new byte[1024];
        int i;
        try {
            byte[] bytes;
            try {
                i = in.read(buffer);
                while (i != -1) {
                    out.write(buffer, 0, i);
                    i = in.read(buffer);
                }
                bytes = out.toByteArray();
            } finally {
                out.close();
                in.close();
            }
            return bytes;
        } catch (IOException e) {
            Log.e("AssetUtil", "Error loading bytes for Asset", e);
        }
        return null;
    }
}
