/*
 * Turns an app bundle ID into a masked icon bitmap, backed by two files in the app cache directory
 * whose names come from a SHA-1 of the ID: a PNG and a three-line metadata file. getIcon reads the
 * metadata through CacheMetadata and refreshes the icon URL through AltAppLookupApiClient once the
 * URL's expiration passes. It downloads the image again when the image's own expiration passes or
 * the URL changes. Each new image is masked, saved as PNG and returned; if a lookup or download
 * fails, a stale cached image is used when present. getIcon waits for each lookup and download it
 * makes.
 */
package com.google.android.clockwork.home.ios;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.Base64;
import android.util.Log;

import com.google.android.clockwork.stream.ImageProviders;
import com.google.android.wearable.app.R;
import com.google.common.io.Closeables;
import com.google.common.io.Files;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class AppIconRegistry implements ImageProviders.AltSmallIconLoader {
    public final Context mContext;
    /**
     * Decoded once; its alpha decides which pixels of every downloaded icon are kept.
     */
    public final Bitmap mIconMask;
    
    public AppIconRegistry(Context context) {
        this.mContext = context;
        this.mIconMask = BitmapFactory.decodeResource(this.mContext.getResources(), R.drawable.alt_notification_icon_mask);
    }
    
    @Override
    public final Bitmap getIcon(String bundleId) {
        debugLog(String.valueOf(bundleId).length() != 0 ? "Trying to load app icon for ".concat(String.valueOf(bundleId)) : new String("Trying to load app icon for "));
        String cacheName = cacheNameForBundleId(bundleId);
        // A null name means SHA-1 or UTF-8 was unavailable; the icon is then fetched on every
        // call, without the mask and without caching.
        if (cacheName == null) {
            AltAppLookupApiClient client = new AltAppLookupApiClient();
            AltAppLookupApiClient.SearchResult result = client.queryAppInfoByBundleId(bundleId);
            String artworkUrl = result == null ? null : result.getArtworkUrl60();
            if (artworkUrl == null) {
                Log.e("AppIconRegistry", new StringBuilder(String.valueOf(bundleId).length() + 53).append("Couldn't get app info, but no cache ID (").append(bundleId).append("); no results").toString());
                return null;
            }
            Log.e("AppIconRegistry", "No valid cache ID, downloading directly.");
            debugLog(String.valueOf(artworkUrl).length() != 0 ? "Downloading image from ".concat(String.valueOf(artworkUrl)) : new String("Downloading image from "));
            HttpGetClient.Response downloadIconFromUrl = downloadIconFromUrl(artworkUrl);
            return BitmapFactory.decodeByteArray(downloadIconFromUrl.mResponseData, 0, downloadIconFromUrl.mResponseData.length);
        }
        File cacheDir = this.mContext.getCacheDir();
        // Capacity 18 is the length of "appicon-" (8) plus ".cacheinfo" (10).
        File cacheInfoFile = new File(cacheDir, new StringBuilder(String.valueOf(cacheName).length() + 18).append("appicon-").append(cacheName).append(".cacheinfo").toString());
        File cachedImageFile = getCachedImageFile(this.mContext, cacheName);
        CacheMetadata cacheMetadata = null;
        // Metadata is read only when both files exist, so a metadata file or an image file on its
        // own counts as no cache.
        if (cacheInfoFile.exists() && cachedImageFile.exists()) {
            debugLog("Found cached icon, checking validity");
            cacheMetadata = new CacheMetadata(cacheInfoFile);
        }
        // The copy turns a missing cache into zero expirations and a null URL, so both checks
        // below fire and force a lookup and a download.
        CacheMetadata metadata = new CacheMetadata(cacheMetadata);
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        if (metadata.mUrlExpirationTimeSeconds < currentTimeMillis) {
            debugLog(String.valueOf(bundleId).length() != 0 ? "Getting updated app info for ".concat(String.valueOf(bundleId)) : new String("Getting updated app info for "));
            AltAppLookupApiClient.SearchResult result2 = AltAppLookupApiClient.queryAppInfoByBundleId(bundleId);
            if (result2 != null) {
                debugLog("Got updated app info");
                // A different URL zeroes the icon expiration so the image is fetched again below,
                // e.g. a stored "u1" against a looked-up "u2".
                if (!result2.getArtworkUrl60().equals(metadata.mIconUrl)) {
                    metadata.mIconExpirationTimeSeconds = 0;
                }
                metadata.mIconUrl = result2.getArtworkUrl60();
                metadata.mUrlExpirationTimeSeconds = result2.mEpochExpirationTimeSeconds;
            } else {
                // The old URL and expirations stay in the metadata, so an expired but known URL is
                // still used.
                Log.e("AppIconRegistry", "Failed to update app info; falling back on cache");
            }
        } else {
            debugLog(String.valueOf(bundleId).length() != 0 ? "Reusing recently-cached app info for ".concat(String.valueOf(bundleId)) : new String("Reusing recently-cached app info for "));
        }
        if (metadata.mIconUrl == null) {
            Log.e("AppIconRegistry", "No app icon URL available by web or cache; abandoning");
            return null;
        }
        // The icon expiration comes from the image response itself, separate from the URL
        // expiration set by the lookup.
        if (metadata.mIconExpirationTimeSeconds < System.currentTimeMillis() / 1000) {
            debugLog("Attempting to update cached image");
            HttpGetClient.Response downloadIconFromUrl2 = downloadIconFromUrl(metadata.mIconUrl);
            if (downloadIconFromUrl2 == null) {
                if (!cachedImageFile.exists()) {
                    Log.e("AppIconRegistry", "Icon download failed and no cached icon; no results");
                    return null;
                }
                // Falls through to the cached file at the end of the method.
                Log.w("AppIconRegistry", "Icon download failed; relying on stale cache");
            }
            if (downloadIconFromUrl2 != null) {
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(downloadIconFromUrl2.mResponseData, 0, downloadIconFromUrl2.mResponseData.length);
                if (decodeByteArray == null) {
                    Log.w("AppIconRegistry", "Downloaded icon could not be decoded; relying on stale cache");
                    // A response that is not a decodable image is treated like a failed download.
                    return cachedImageFile.exists() ? getBitmapFromFile(cachedImageFile) : null;
                }
                int width = decodeByteArray.getWidth();
                int height = decodeByteArray.getHeight();
                Rect rect = new Rect(0, 0, width, height);
                // The new bitmap has the downloaded icon's size and config, and the mask is
                // stretched to the same rect, so any icon size works.
                Bitmap createBitmap = Bitmap.createBitmap(width, height, decodeByteArray.getConfig());
                Canvas canvas = new Canvas(createBitmap);
                canvas.drawBitmap(decodeByteArray, null, rect, new Paint());
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // DST_IN keeps the icon's pixels only where the mask is opaque, scaling their
                // alpha by the mask's alpha.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(this.mIconMask, null, rect, paint);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG keeps the alpha from the mask; the quality value is ignored for this
                // lossless format.
                createBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                // The masked bytes replace the downloaded ones, so the cache holds the masked icon
                // and later loads need no masking.
                downloadIconFromUrl2.mResponseData = byteArrayOutputStream.toByteArray();
                metadata.mIconExpirationTimeSeconds = downloadIconFromUrl2.mEpochExpirationTimeSeconds;
                byte[] imageData = downloadIconFromUrl2.mResponseData;
                File file = cachedImageFile;
                debugLog(String.valueOf(file.getPath()).length() != 0 ? "Saving image to cache as ".concat(String.valueOf(file.getPath())) : new String("Saving image to cache as "));
                try {
                    Files.write(imageData, file);
                    PrintWriter printWriter = new PrintWriter(cacheInfoFile);
                    // The line order must match the reads in CacheMetadata(File); otherwise the
                    // next load fails to parse and resets to zeros.
                    printWriter.printf("%d\n%s\n%d\n", Long.valueOf(metadata.mIconExpirationTimeSeconds), metadata.mIconUrl, Long.valueOf(metadata.mUrlExpirationTimeSeconds));
                    printWriter.flush();
                    printWriter.close();
                } catch (IOException e) {
                    // If either write fails, the fresh bitmap is still returned; a missing file
                    // makes the next call treat the cache as empty.
                    Log.e("AppIconRegistry", "Failed to write new image into cache", e);
                }
                return createBitmap;
            }
        }
        debugLog("Using cached app icon");
        // Reached when the icon is unexpired, or when the download failed but a cached file
        // exists.
        return getBitmapFromFile(cachedImageFile);
    }
    
    /**
     * Hashes the UTF-8 bytes with SHA-1 and Base64-encodes the 20-byte digest into 27 characters;
     * trim strips the line terminator the encoder adds because NO_WRAP is not among the flags.
     * Returns null only when SHA-1 or UTF-8 is unavailable.
     */
    static String cacheNameForBundleId(String bundleId) {
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-1");
            byte[] bytes = bundleId.getBytes("UTF-8");
            instance.update(bytes, 0, bytes.length);
            byte[] digest = instance.digest();
            // 9 = URL_SAFE | NO_PADDING, so the name is usable in a file name
            return Base64.encodeToString(digest, 9).trim();
        } catch (NoSuchAlgorithmException e) {
            Log.e("AppIconRegistry", "Couldn't get SHA1 algorithm", e);
        } catch (UnsupportedEncodingException e2) {
            Log.e("AppIconRegistry", "Couldn't decode UTF-8", e2);
        }
        return null;
    }
    
    static File getCachedImageFile(Context context, String cacheName) {
        // Capacity 12 is "appicon-" (8) plus ".png" (4); the metadata file uses the same prefix
        // and cache name.
        return new File(context.getCacheDir(), new StringBuilder(String.valueOf(cacheName).length() + 12).append("appicon-").append(cacheName).append(".png").toString());
    }
    
    /**
     * Returns null on a read failure, and BitmapFactory also returns null for bytes it can't
     * decode.
     */
    static Bitmap getBitmapFromFile(File file) {
        debugLog("Loading image from cache");
        try {
            byte[] byteArray = Files.toByteArray(file);
            return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        } catch (IOException e) {
            Log.e("AppIconRegistry", "Failed to load image file from cache", e);
            return null;
        }
    }
    
    private static HttpGetClient.Response downloadIconFromUrl(String s) {
        // Built with 10000, against 90000 for app lookups; callers treat a null response as a
        // failed download.
        return new HttpGetClient(10000).doHttpGet(s);
    }
    
    /**
     * In-memory copy of the metadata file; expirations are epoch seconds, and 0 means already
     * expired.
     */
    final static class CacheMetadata {
        public long mIconExpirationTimeSeconds;
        public String mIconUrl;
        public long mUrlExpirationTimeSeconds;
        
        public CacheMetadata(CacheMetadata cacheMetadata) {
            // A null source gives zeros and a null URL, the same state as a failed read.
            this.mIconExpirationTimeSeconds = cacheMetadata == null ? 0 : cacheMetadata.mIconExpirationTimeSeconds;
            this.mIconUrl = cacheMetadata == null ? null : cacheMetadata.mIconUrl;
            this.mUrlExpirationTimeSeconds = cacheMetadata == null ? 0 : cacheMetadata.mUrlExpirationTimeSeconds;
        }
        
        // File format: icon expiration, icon URL and URL expiration, one per line
        public CacheMetadata(File file) {
            BufferedReader bufferedReader;
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream, Charset.forName("UTF-8")));
                this.mIconExpirationTimeSeconds = Long.valueOf(bufferedReader.readLine());
                this.mIconUrl = bufferedReader.readLine();
                // A missing line makes readLine return null and Long.valueOf throw
                // NumberFormatException, so a truncated file ends up in the reset below.
                this.mUrlExpirationTimeSeconds = Long.valueOf(bufferedReader.readLine());
            } catch (IOException e) {
                Log.e("AppIconRegistry", "Failed to load cache metadata file", e);
                // All three fields are reset, so values read before the failure, such as a parsed
                // first line, are not kept.
                this.mUrlExpirationTimeSeconds = 0;
                this.mIconExpirationTimeSeconds = 0;
                this.mIconUrl = null;
            } catch (NumberFormatException e2) {
                Log.e("AppIconRegistry", "Invalid expiration time in metadata file");
                this.mUrlExpirationTimeSeconds = 0;
                this.mIconExpirationTimeSeconds = 0;
                this.mIconUrl = null;
            } catch (Throwable th) {
                if (fileInputStream != null) {
                    Closeables.closeQuietly(fileInputStream);
                }
                throw th;
            }
            Closeables.closeQuietly(fileInputStream);
        }
    }
    
    static void debugLog(String str) {
        // Output is skipped unless the tag is loggable at DEBUG, but callers still build their
        // message strings before calling.
        if (Log.isLoggable("AppIconRegistry", Log.DEBUG)) {
            Log.d("AppIconRegistry", str);
        }
    }
}
