package com.google.android.clockwork.wcs.ios.notification.icon;

import android.net.Uri;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.HomeIosCounter;
import com.google.common.io.Closeables;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Metadata about an icon cache entry.
 */
final class CacheMetadata {
    private static final String TAG = "CacheMetadata";

    /*
     * Time at which the icon URL should be refreshed.
     */
    public final long urlExpirationTimeSeconds;

    /*
     * Time at which the cached icon bitmap should be refreshed.
     */
    public final long iconExpirationTimeSeconds;

    /*
     * Most recent URL of the icon bitmap for a given app.
     */
    public final Uri iconUrl;

    /*
     * Clock for performing time checks against the metadata.
     */
    public final MonotoneClock clock;

    public CacheMetadata(long urlExpirationTimeSeconds, long iconExpirationTimeSeconds, Uri iconUrl,
                  MonotoneClock clock) {
        this.urlExpirationTimeSeconds = urlExpirationTimeSeconds;
        this.iconExpirationTimeSeconds = iconExpirationTimeSeconds;
        this.iconUrl = iconUrl;
        this.clock = clock;
    }

    /**
     * Constructs instances of {@link CacheMetadata} that are empty or read their values from cache.
     */
    static final class Builder {
        private final MonotoneClock clock;

        public long urlExpirationTimeSeconds;

        public long iconExpirationTimeSeconds;

        public Uri iconUrl;

        /**
         * Initializes a builder with values derived by reading from a metadata cache file.
         * If the file cannot be read or holds an invalid expiration time, the failure is logged
         * and the fields not yet read keep their default values.
         *
         * @param metadataFile the file containing the cache metadata
         * @param clock the clock to time expirations against
         * @param wcsLogger logger for the metadata object
         */
        public Builder(File metadataFile, MonotoneClock clock, DefaultWcsLogger wcsLogger) {
            this.clock = clock;

            // Declared outside the try so the finally block can close it even when reading or
            // parsing throws.
            FileInputStream metadataStream = null;
            try {
                metadataStream = new FileInputStream(metadataFile);
                InputStreamReader metadataReader = new InputStreamReader(metadataStream,
                        StandardCharsets.UTF_8);
                BufferedReader metadataBufferedReader = new BufferedReader(metadataReader);

                LogUtil.logDOrNotUser(TAG, "Found cached metadata, checking validity");

                // Read the fields in order.
                String nextLine = metadataBufferedReader.readLine();
                iconExpirationTimeSeconds =  Long.parseLong(nextLine);
                nextLine = metadataBufferedReader.readLine();
                iconUrl = Uri.parse(nextLine);
                nextLine = metadataBufferedReader.readLine();
                urlExpirationTimeSeconds = Long.parseLong(nextLine);
            } catch (IOException e) {
                // A missing file lands here too, since FileNotFoundException is an IOException.
                incrementExceptionCounterAndLog("Failed to load cache metadata file", e, wcsLogger);
            } catch (NumberFormatException e) {
                incrementExceptionCounterAndLog("Invalid expiration time in metadata file", e,
                        wcsLogger);
            } finally {
                // Null only when opening the file failed. Closing the file stream releases the
                // file; the wrapping readers hold nothing else.
                if (metadataStream != null) {
                    Closeables.closeQuietly(metadataStream);
                }
            }
        }

        /**
         * Initializes a builder with default (0) values for the cache metadata fields.
         *
         * @param clock the clock to time the empty cache entry's expiration against
         */
        public Builder(MonotoneClock clock) {
            // Leaves both expirations at 0 and iconUrl null.
            this.clock = clock;
        }

        /**
         * Initializes a builder with values from the input cache metadata.
         *
         * @param metadata the metadata whose values the builder should initialize to
         * @param clock the clock to time the metadata's expiration against
         */
        public Builder(CacheMetadata metadata, MonotoneClock clock) {
            // The clock comes from the argument, not from metadata.clock.
            urlExpirationTimeSeconds = metadata.urlExpirationTimeSeconds;
            iconExpirationTimeSeconds = metadata.iconExpirationTimeSeconds;
            iconUrl = metadata.iconUrl;
            this.clock = clock;
        }

        /**
         * Logs an exception to the logcat and increments a metric counter for it.
         */
        private static void incrementExceptionCounterAndLog(String message, Throwable e,
                                                            DefaultWcsLogger wcsLogger) {
            LogUtil.logE(TAG, e, message);
            // IO and number failures share one counter; only the logged message tells them apart.
            wcsLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_METADATA_INIT_EXCEPTION);
        }

        /**
         * Commits the current {@link CacheMetadata} to a new instance.
         */
        final CacheMetadata build() {
            // No validation here: iconUrl may be null and the expirations 0.
            return new CacheMetadata(urlExpirationTimeSeconds, iconExpirationTimeSeconds, iconUrl,
                    clock);
        }
    }
}
