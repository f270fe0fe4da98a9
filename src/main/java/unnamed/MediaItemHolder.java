/*
 * Pairs a Context with either a provider or a file name, plus a lazily filled cache. Built with a
 * file name, it resolves a directory under the app's files directory and creates it on demand;
 * those methods cast source to String, so they need that constructor. Built with a provider,
 * publishItem checks the track fields on the main thread, copies them into a MediaItemData builder
 * and hands the built item to the MediaControlManager that the provider returns.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

import android.content.Context;
import android.os.Bundle;

import java.io.File;
import java.util.List;
import com.google.common.base.Preconditions;

public final class MediaItemHolder {
    public final Object source;
    /**
     * Set by getFilesDirectory on first use; publishItem passes its current value to putItem as
     * the item's listener.
     */
    public volatile Object cache;
    private final Context context;

    public MediaItemHolder(Context context, Provider2 provider) {
        this.context = context;
        this.source = provider;
    }

    public MediaItemHolder(Context context, String fileName) {
        // Keeps the application context rather than the caller's.
        this.context = context.getApplicationContext();
        this.source = fileName;
    }

    public final File getFilesDirectory() {
        // The first call builds the path and later calls reuse it; for example, source "media"
        // resolves to the files directory's "media" child.
        if (cache == null) {
            File baseDir = context.getFilesDir();
            cache = new File(baseDir, (String) source);
        }
        return (File) cache;
    }

    public final File resolveFile(String filename) {
        File dir = getFilesDirectory();
        return new File(dir, filename);
    }

    public final boolean ensureFilesDir() {
        File dir = getFilesDirectory();
        // Returns false only when the directory is missing and cannot be created.
        return dir.exists() || dir.mkdirs();
    }

    public final void publishItem(String artist, String song, String contentId,
                                   int maxVolume, long duration, boolean playing,
                                   int transportControls, long position, long lastUpdateTime,
                                   float playbackSpeed, List customActions, MediaSessionId mediaId,
                                   String applicationLabel, boolean reserveSpaceForPrevious,
                                   boolean reserveSpaceForNext, float volume,
                                   boolean notificationsAreDataSource, boolean autoLaunchEnabled,
                                   String autoLaunchExtra, String mediaUri, Bundle extras,
                                   String packageName, boolean supportsAbsoluteVolume, int maxRating) {
        // Callers must be on the main thread, and an empty artist, song or label is rejected
        // before anything is built.
        ThreadUtils.checkOnMainThread();
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(artist, "artistName");
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(song, "songTitle");
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(applicationLabel, "applicationLabel");
        MediaItemDataBuilder builder = MediaItemData.builder();
        builder.mediaId = mediaId;
        builder.artist = artist;
        builder.maxVolume = maxVolume;
        builder.song = song;
        builder.duration = duration;
        builder.applicationLabel = applicationLabel;
        builder.setPlayingState(playing);
        // transportControls is a bit mask: bit 1 enables previous and bit 128 enables next. For
        // example, 129 enables both and 128 only next.
        builder.setSupportsPrevious((transportControls & 1) == 1);
        builder.setSupportsNext((transportControls & 128) != 0);
        builder.supportsAbsoluteVolume = supportsAbsoluteVolume;
        builder.position = position;
        builder.lastUpdateTime = lastUpdateTime;
        builder.playbackSpeed = playbackSpeed;
        builder.reserveSpaceForPrevious = reserveSpaceForPrevious;
        builder.reserveSpaceForNext = reserveSpaceForNext;
        builder.volume = volume;
        builder.maxRating = maxRating;
        builder.notificationsAreDataSource = notificationsAreDataSource;
        builder.autoLaunchEnabled = autoLaunchEnabled;
        builder.autoLaunchExtra = autoLaunchExtra;
        builder.mediaUri = mediaUri;
        builder.extras = extras;
        // Null contentId or packageName leaves the builder's own value in place.
        if (contentId != null) {
            builder.contentId = contentId;
        }
        if (packageName != null) {
            builder.packageName = packageName;
        }
        if (customActions != null) {
            // The list's elements must be CustomActionData2, or the cast in the loop fails.
            for (CustomActionData2 customAction : (List<CustomActionData2>) customActions) {
                builder.addCustomAction(customAction);
            }
        }
        // The tap target is always the gateway pending intent, whatever the caller supplied.
        builder.contentIntent = MediaControlManager.getGatewayPendingIntent(context);
        ((MediaControlManager) ((Provider2) source).get()).putItem(builder.build(), (MediaActionListener2) cache);
    }
}
