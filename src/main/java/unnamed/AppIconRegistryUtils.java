/*
 * Provides helpers for the icon cache: a regex that finds plain-http icon hosts for rewriting to
 * https, a hash-based cache key for a package name, and a loader that decodes a cached bitmap
 * file.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * Utilities for app icon caching and downloading.
 */
public final class AppIconRegistryUtils {

    /**
     * Group 1 captures the host prefix, is followed by digits, and group 2 captures the rest of
     * the URL.
     */
    public static final Pattern ICON_URL_PATTERN = Pattern.compile("^http://(is\\d+)(.*)");

    public static String toCacheKey(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-1");
            byte[] all = str.getBytes("UTF-8");
            instance.update(all, 0, all.length);
            // SHA-1 gives a fixed-length digest for any name, and Base64 turns it into text for
            // the cache file names. Null is returned when SHA-1 or UTF-8 is unavailable.
            return Base64.encodeToString(instance.digest(), 9).trim();
        } catch (NoSuchAlgorithmException e) {
            LogUtil.warnWithThrowable("AppIconRegistryUtils", e, "Couldn't get SHA1 algorithm");
            return null;
        } catch (UnsupportedEncodingException e2) {
            LogUtil.warnWithThrowable("AppIconRegistryUtils", e2, "Couldn't decode UTF-8");
            return null;
        }
    }

    public static Bitmap loadCachedBitmap(File file) {
        LogUtil.debug("AppIconRegistryUtils", "Loading image from cache");
        try {
            byte[] bytes = Files.toByteArray(file);
            // decodeByteArray returns null for data it cannot decode, so callers get null for both
            // unreadable and corrupt files.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            LogUtil.warnWithThrowable("AppIconRegistryUtils", e, "Failed to load image file from cache");
            return null;
        }
    }

}
