/*
 * Keeps one LicenseDataItemMetadata proto in SharedPreferences under a single key, as an unpadded,
 * unwrapped Base64 string of its serialized bytes. LicensePublisher uses it to remember the
 * metadata of the last publish or check. storeValue writes or removes the entry, and
 * getStoredValue reads it back. A read returns null when the key is absent or when the string or
 * proto cannot be decoded, so a caller comparing against it sees any such case as changed
 * metadata.
 */
package com.google.android.clockwork.home.license;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.clockwork.api.home.license.LicenseDataItemMetadata;
import com.google.android.clockwork.common.prefs.PreferenceStore;
import com.google.common.flogger.GoogleLogger;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.logging.Level;

import com.google.common.base.Preconditions;

/**
 * Stores {@link LicenseDataItemMetadata} in device-local shared preferences.
 */
public final class LicenseMetadataSharedPrefs implements PreferenceStore {
    private static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

    private final SharedPreferences sharedPreferences;
    private final String key;

    /**
     * Both arguments are null-checked so that every later read and write uses a real preferences
     * object and key.
     */
    public LicenseMetadataSharedPrefs(SharedPreferences sharedPreferences, String key) {
        this.sharedPreferences =
                (SharedPreferences) Preconditions.checkNotNull(sharedPreferences);
        this.key = (String) Preconditions.checkNotNull(key);
    }

    @Override
    public Object getStoredValue() {
        return loadStoredValue();
    }

    @Override
    public void storeValue(Object value) {
        LicenseDataItemMetadata metadata = (LicenseDataItemMetadata) value;

        if (metadata == null) {
            // Storing null removes the key, so the next load reports no stored metadata at all.
            sharedPreferences.edit().remove(key).apply();
        } else {
            // The flags here must match the decode flags in loadStoredValue, or stored strings
            // would fail to decode.
            String encoded = Base64.encodeToString(metadata.toByteArray(), Base64.NO_PADDING | Base64.NO_WRAP);
            sharedPreferences.edit().putString(key, encoded).apply();
        }
    }

    private LicenseDataItemMetadata loadStoredValue() {
        // The default of null marks "nothing stored" and skips both decode steps.
        String encoded = sharedPreferences.getString(key, null);
        LicenseDataItemMetadata metadata = null;
        if (encoded != null) {
            byte[] data;
            try {
                data = Base64.decode(encoded, Base64.NO_PADDING | Base64.NO_WRAP);
            } catch (IllegalArgumentException e) {
                logger.at(Level.WARNING).withCause(e).log("Invalid base64 string loaded from storage");
                // A corrupt string is logged and treated as absent instead of being thrown to the
                // caller.
                return null;
            }
            try {
                metadata = LicenseDataItemMetadata.parseFrom(data);
            } catch (InvalidProtocolBufferException e) {
                logger.at(Level.WARNING).withCause(e).log("Invalid proto loaded from storage");
                // Bytes that are valid Base64 but not a valid proto are also logged and reported
                // as absent.
                return null;
            }
        }
        return metadata;
    }
}
