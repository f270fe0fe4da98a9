package com.google.android.gms.phenotype;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Binder;
import android.os.UserManager;
import android.util.Log;

import com.google.android.gsf.Gservices;

public final class PhenotypeFlag<T> {

    private Object zzmvm = null;
    public final PhenotypeFlag$Factory zzmvi$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BRGD1IMSRRKF5O6ABQGD1IMSRRKF5O6AHJCC5JI8HJ1CDQ6USJP7C______0;
    public final Object zzmvl;
    public final String zzmvj;
    public final String zzmvk;

    public static final Object zzmvg = new Object();
    public static Context context = null;
    public static boolean zzcdx = false;

    /** Sets the context flags are read through; the first context given is kept. */
    public static void init(Context context) {
        synchronized (zzmvg) {
            if (PhenotypeFlag.context == null) {
                PhenotypeFlag.context = context;
            }
        }
    }

    /**
     * Exactly one of zzcjm (the SharedPreferences file name) and contentProviderUri must be set;
     * both null or both set throws.
     */
    PhenotypeFlag(PhenotypeFlag$Factory config, String key, Object obj) {
        String str;
        String valueOf;
        if (config.zzcjm == null && config.contentProviderUri == null) {
            throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        } else if (config.zzcjm == null || config.contentProviderUri == null) {
            this.zzmvi$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BRGD1IMSRRKF5O6ABQGD1IMSRRKF5O6AHJCC5JI8HJ1CDQ6USJP7C______0 = config;
            // With zzcju set, zzmvk stays null and zzbky returns null. Otherwise it is gservicesPrefix plus
            // key, e.g. "p." and "x" give "p.x"; a null part is written as "null".
            if (config.zzcju) {
                str = null;
            } else {
                valueOf = String.valueOf(config.gservicesPrefix);
                str = String.valueOf(key);
                str = str.length() != 0 ? valueOf.concat(str) : new String(valueOf);
            }
            this.zzmvk = str;
            // zzmvj, the key read from both stores, is zzcjt plus key.
            valueOf = String.valueOf(config.zzcjt);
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
        // Returns null when the Gservices bypass key is set, and also whenever no stored value is
        // found.
        if (!((Boolean) zza(() -> Gservices.getBoolean(context.getContentResolver(),
                "phenotype_flag:bypass_stored_values", false))).booleanValue()) {
            PhenotypeFlag$Factory config = this.zzmvi$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BRGD1IMSRRKF5O6ABQGD1IMSRRKF5O6AHJCC5JI8HJ1CDQ6USJP7C______0;
            if (config.contentProviderUri == null) {
                if (config.zzcjm != null) {
                    // Credential-protected preferences cannot be read before the user unlocks, so
                    // null is returned instead of touching them.
                    if (!context.isDeviceProtectedStorage()
                            && !context.getSystemService(UserManager.class).isUserUnlocked()) {
                        return null;
                    }
                    SharedPreferences sharedPreferences = context.getSharedPreferences(config.zzcjm, Context.MODE_PRIVATE);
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
                ConfigurationContentLoader loader = configurationContentLoader;
                String value = (String) zza(() -> loader.getFlags().get(zzmvj));
                if (value != null) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * Returns null when zzmvk is null or Gservices holds nothing under it.
     */
    public final Object zzbky() {
        if (this.zzmvk != null) {
            String str = (String) zza(() -> Gservices.getString(context.getContentResolver(), zzmvk, null));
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

    /**
     * The stored phenotype value, else the Gservices value, else the default; stored text is read
     * as the default's type (text that does not parse gives the default). While no Context is
     * known, the default.
     */
    @SuppressWarnings("unchecked")
    public final T get() {
        if (context == null) {
            return (T) zzmvl;
        }
        Object value = zzbkx();
        if (value == null) {
            value = zzbky();
        }
        if (value == null) {
            return (T) zzmvl;
        }
        String text = (String) value;
        if (zzmvl instanceof Long) {
            try {
                return (T) Long.valueOf(text);
            } catch (NumberFormatException e) {
                return (T) zzmvl;
            }
        }
        if (zzmvl instanceof Boolean) {
            if ("true".equalsIgnoreCase(text) || "1".equals(text)) {
                return (T) Boolean.TRUE;
            }
            return (T) ("false".equalsIgnoreCase(text) || "0".equals(text) ? Boolean.FALSE : zzmvl);
        }
        return (T) text;
    }

    public PhenotypeFlag(PhenotypeFlag$Factory config, String str, String str2) {
        this(config, str, (Object) str2);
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
