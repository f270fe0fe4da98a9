package unnamed;

import android.net.Uri;

/**
 * Static data type for app icon metadata information.
 */
public final class AppIconMetadata {
    /** Time in seconds until which the metadata is valid. */
    public final long metadataExpiry;

    /** Time in seconds until which the cached bitmap is valid. */
    public final long bitmapExpiry;

    /** Uri of the icon's bitmap used to download/cache it. */
    public final Uri iconUri;

    /** Clock giving the current time. */
    public final ElapsedTimes clock;

    public AppIconMetadata(long metadataExpiry, long bitmapExpiry, Uri iconUri, ElapsedTimes clock) {
        this.metadataExpiry = metadataExpiry;
        this.bitmapExpiry = bitmapExpiry;
        this.iconUri = iconUri;
        this.clock = clock;
    }

}
