/*
 * Gives out one cached InstanceID for the empty subtype, and on the first call creates the shared
 * static token store and Rpc. Each getInstance call refreshes the static appVersion from the
 * package's version code. The helpers read the version code or name from PackageManager and turn
 * key material into URL-safe Base64 ids.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.util.ArrayMap;
import android.util.Base64;
import android.util.Log;

import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public final class InstanceID {
    /**
     * Maps subtype to instance, and only the "" key is used here.
     */
    private static Map instanceCache;
    public static Rpc rpc;
    private static String appVersion;
    public static zzn tokenStore;
    private Context mContext;
    public KeyPair keyPair;
    public String subtype;
    public long timestamp;

    static {
        instanceCache = new ArrayMap();
    }

    private InstanceID(Context context, String subtype) {
        super();
        this.subtype = "";
        // The application context is kept because the instance is cached for the life of the
        // process.
        mContext = context.getApplicationContext();
        this.subtype = subtype;
    }

    /**
     * Returns 0 if the package lookup fails.
     */
    static int getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException e) {
            String error = String.valueOf(e);
            Log.w("InstanceID", new StringBuilder(error.length() + 38).append("Never happens: can't find own package ").append(error).toString());
        }
        return versionCode;
    }

    /**
     * Returns null if the package lookup fails.
     */
    static String getAppVersionName(Context context) {
        String versionName = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            String error = String.valueOf(e);
            Log.w("InstanceID", new StringBuilder(error.length() + 38).append("Never happens: can't find own package ").append(error).toString());
        }
        return versionName;
    }

    public static InstanceID getInstance(Context context) {
        return getInstanceInternal(context);
    }

    private synchronized static InstanceID getInstanceInternal(Context context) {
        Context applicationContext = context.getApplicationContext();
        // tokenStore and rpc are created together, so checking tokenStore alone tells whether both
        // exist.
        if (tokenStore == null) {
            tokenStore = new zzn(applicationContext);
            rpc = new Rpc(applicationContext);
        }
        // Recomputed on every call, so appVersion reflects the installed version code.
        appVersion = Integer.toString(getAppVersionCode(applicationContext));
        InstanceID instance = (InstanceID) instanceCache.get("");
        if (instance == null) {
            instance = new InstanceID(applicationContext, "");
            instanceCache.put("", instance);
        }
        return instance;
    }

    // Flags 11: URL-safe, no padding, no line wrap.
    static String toBase64(byte[] data) {
        return Base64.encodeToString(data, 11);
    }

    // Short id built from the first 8 bytes of the public key's SHA-1 digest.
    static String getPublicKeyDigest(KeyPair keyPair) {
        byte[] encoded = keyPair.getPublic().getEncoded();
        String token = null;
        try {
            byte[] digest = MessageDigest.getInstance("SHA1").digest(encoded);
            // Keeps the low 4 bits of the first byte and adds 112, which sets the high nibble to
            // 0111; for example 0xAB becomes 0x0B + 0x70 = 0x7B.
            digest[0] = (byte)((digest[0] & 15) + 112);
            // Only the first 8 digest bytes (64 bits) are encoded, which gives an 11-character
            // string with no padding.
            token = Base64.encodeToString(digest, 0, 8, 11);
        }
        catch (NoSuchAlgorithmException e) {
            Log.w("InstanceID", "Unexpected error, device missing required algorithms");
        }
        // Null if SHA1 is unavailable.
        return token;
    }
}
