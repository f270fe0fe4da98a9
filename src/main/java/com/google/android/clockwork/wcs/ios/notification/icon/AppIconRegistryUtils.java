/*
 * Stateless helpers for the icon cache. They read a cached image file back into a bitmap, turn the
 * artwork URL from a lookup result into an HTTPS URI, and derive a file-name-safe cache base name
 * from a bundle ID. Each helper logs and returns null on the failures it handles.
 */
package com.google.android.clockwork.wcs.ios.notification.icon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.ios.notification.IosAppLookupApiClient$SearchResult;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.HomeCounter;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class AppIconRegistryUtils {
    private static final Pattern REWRITABLE_INSECURE_URL_PATTERN = Pattern.compile("^http://(is\\d+)(.*)");

    public static Bitmap getBitmapFromFile(File imageFile) {
        Bitmap decodeByteArray;
        LogUtil.logDOrNotUser("AppIconRegistryUtils", "Loading image from cache");
        try {
            byte[] bytes = Files.toByteArray(imageFile);
            // decodeByteArray returns null for bytes that aren't an image, so callers get null
            // both for an unreadable file and for an undecodable one.
            decodeByteArray = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            LogUtil.logW("AppIconRegistryUtils", e, "Failed to load image file from cache");
            decodeByteArray = null;
        }
        return decodeByteArray;
    }

    public static Uri rewriteIconUrlAsSecure(IosAppLookupApiClient$SearchResult appInfo, DefaultWcsLogger wcsLogger) {
        Uri secureUrl;
        JSONObject appInfoJson = appInfo.result;
        Uri iconUrl = appInfoJson == null ? null : Uri.parse(appInfoJson.optString("artworkUrl60"));
        Uri uri = null;
        if (iconUrl != null) {
            String rewritten = REWRITABLE_INSECURE_URL_PATTERN.matcher(iconUrl.toString()).replaceAll("https://$1-ssl$2");
            // URLs that don't match the pattern are left unchanged, so one already on https
            // passes, while a plain-HTTP URL from any other host is rejected here.
            if (true != rewritten.startsWith("https")) {
                rewritten = null;
            }

            if (rewritten == null) {
                secureUrl = null;
            } else {
                secureUrl = Uri.parse(rewritten);
            }
            uri = secureUrl;
        }
        // Reached both when the result has no JSON and when the rewrite was rejected; either way
        // the failure counter is bumped.
        if (uri == null) {
            wcsLogger.incrementCounter(HomeCounter.WEAR_HOME_IOS_APP_ICON_URL_REWRITE_FAILURE);
            LogUtil.logW("AppIconRegistryUtils", "Icon URL rewriting was failed");
        }
        return uri;
    }

    public static String cacheBaseNameForBundleId(String bundleId) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            byte[] bytes = bundleId.getBytes("UTF-8");
            messageDigest.update(bytes, 0, bytes.length);
            // 9 = Base64.URL_SAFE | Base64.NO_PADDING
            return Base64.encodeToString(messageDigest.digest(), 9).trim();
        } catch (NoSuchAlgorithmException e) {
            LogUtil.logW("AppIconRegistryUtils", e, "Couldn't get SHA1 algorithm");
            return null;
        } catch (UnsupportedEncodingException e2) {
            LogUtil.logW("AppIconRegistryUtils", e2, "Couldn't decode UTF-8");
            return null;
        }
    }
}
