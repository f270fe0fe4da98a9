package com.google.android.gms.phenotype;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Binder;
import android.os.UserManager;
import android.util.Log;

import com.google.android.gms.wearable.internal.zzhq;
import com.google.android.gms.wearable.internal.zzht;

public final class PhenotypeFlag {

    private Object zzmvm = null;
    public final zzhq zzmvi$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BRGD1IMSRRKF5O6ABQGD1IMSRRKF5O6AHJCC5JI8HJ1CDQ6USJP7C______0;
    public final Object zzmvl;
    public final String zzmvj;
    public final String zzmvk;

    public static final Object zzmvg = new Object();
    public static Context context = null;
    public static boolean zzcdx = false;

    /**
     * Exactly one of zzmvt (the SharedPreferences file name) and contentProviderUri must be set;
     * both null or both set throws.
     */
    private PhenotypeFlag(zzhq config, String key, Object obj) {
        String str;
        String valueOf;
        if (config.zzmvt == null && config.contentProviderUri == null) {
            throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        } else if (config.zzmvt == null || config.contentProviderUri == null) {
            this.zzmvi$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BRGD1IMSRRKF5O6ABQGD1IMSRRKF5O6AHJCC5JI8HJ1CDQ6USJP7C______0 = config;
            // With zzmvw set, zzmvk stays null and zzbky returns null. Otherwise it is zzmvu plus
            // key, e.g. "p." and "x" give "p.x"; a null part is written as "null".
            if (config.zzmvw) {
                str = null;
            } else {
                valueOf = String.valueOf(config.zzmvu);
                str = String.valueOf(key);
                str = str.length() != 0 ? valueOf.concat(str) : new String(valueOf);
            }
            this.zzmvk = str;
            // zzmvj, the key read from both stores, is zzmvv plus key.
            valueOf = String.valueOf(config.zzmvv);
            str = String.valueOf(key);
            this.zzmvj = str.length() != 0 ? valueOf.concat(str) : new String(valueOf);
            this.zzmvl = obj;
        } else {
            throw new IllegalArgumentException("Must pass one of SharedPreferences file name or ContentProvider URI");
        }
    }

    /**
     * API 24 is needed for isDeviceProtectedStorage and UserManager.isUserUnlocked.
     */
    @TargetApi(24)
    public final Object zzbkx() {
        // Returns null when the zzak.zzmvp check is true, and also whenever no stored value is
        // found.
        if (!((Boolean) zza(zzak.zzmvp)).booleanValue()) {
            zzhq config = this.zzmvi$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BRGD1IMSRRKF5O6ABQGD1IMSRRKF5O6AHJCC5JI8HJ1CDQ6USJP7C______0;
            if (config.contentProviderUri == null) {
                if (config.zzmvt != null) {
                    // Credential-protected preferences cannot be read before the user unlocks, so
                    // null is returned instead of touching them.
                    if (!context.isDeviceProtectedStorage()
                            && !context.getSystemService(UserManager.class).isUserUnlocked()) {
                        return null;
                    }
                    SharedPreferences sharedPreferences = context.getSharedPreferences(config.zzmvt, 0);
                    // contains is checked first, so a missing key gives null rather than a
                    // default.
                    if (sharedPreferences.contains(this.zzmvj)) {
                        return zzf(sharedPreferences);
                    }
                }
            } else {
                ContentResolver contentResolver = context.getContentResolver();
                Uri uri = config.contentProviderUri;
                // Get or create the shared loader. putIfAbsent lets only the winning thread
                // register the observer; a losing thread uses the existing loader.
                ConfigurationContentLoader configurationContentLoader = ConfigurationContentLoader.zzmuc.get(uri);
                if (configurationContentLoader == null) {
                    ConfigurationContentLoader configurationContentLoader2 = new ConfigurationContentLoader(contentResolver, uri);
                    configurationContentLoader = ConfigurationContentLoader.zzmuc.putIfAbsent(uri, configurationContentLoader2);
                    if (configurationContentLoader == null) {
                        configurationContentLoader2.zzmud.registerContentObserver(configurationContentLoader2.uri, false,
                                configurationContentLoader2.zzmue);
                        configurationContentLoader = configurationContentLoader2;
                    }
                }
                String value = (String) zza(new zzht(this, configurationContentLoader));
                if (value != null) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * Returns null when zzmvk is null or the zzaj lookup finds nothing.
     */
    public final Object zzbky() {
        if (this.zzmvk != null) {
            String str = (String) zza(new zzaj(this));
            if (str != null) {
                return str;
            }
        }
        return null;
    }

    /**
     * Run the given code twice: once as normal; and, if that throws SecurityException, once
     * more with the calling thread's identity wiped.
     */
    static Object zza(PhenotypeFlag$zza supplier) {
        Object value;
        try {
            value = supplier.zzbkw();
        } catch (SecurityException e) {
            // Restored in finally, so the identity comes back even if the retry throws; a second
            // SecurityException propagates.
            long token = Binder.clearCallingIdentity();
            try {
                value = supplier.zzbkw();
            } finally {
                Binder.restoreCallingIdentity(token);
            }
        }
        return value;
    }

    public PhenotypeFlag(zzhq config, String str, String str2) {
        this(config, str, (Object) null);
    }

    /**
     * A value of another type stored under zzmvj raises ClassCastException; it is logged and null
     * is returned.
     */
    private final String zzf(SharedPreferences sharedPreferences) {
        String str = null;
        try {
            str = sharedPreferences.getString(this.zzmvj, null);
        } catch (ClassCastException e) {
            String str2 = "PhenotypeFlag";
            String valueOf = String.valueOf(this.zzmvj);
            Log.e(str2, valueOf.length() != 0 ? "Invalid string value in SharedPreferences for ".concat(valueOf) : new String("Invalid string value in SharedPreferences for "), e);
        }
        return str;
    }
}
