/*
 * Runnable that carries one media item's twenty-four values from the converter to an item holder:
 * the constructor stores them as given, and run fetches a holder from the converter's factory and
 * passes all of them on in one call.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

/**
 * Posted by MediaDataConverter for a media data item read from the phone: publishes the item's
 * values through the converter's item holder on the main thread. The order matches
 * MediaItemHolder.publishItem.
 */
final class MediaItemPublishTask implements Runnable {
    final MediaDataConverter converter;
    final String artist;
    final String title;
    final String artworkToken;
    final int dominantColor;
    final long duration;
    final boolean playing;
    final int transportControls;
    final long position;
    final long lastUpdateTime;
    final float playbackSpeed;
    /**
     * The list is stored by reference, not copied, so any change made to it before run executes is
     * what gets published; the same holds for wearMediaBundle.
     */
    final List customActions;
    final MediaSessionId mediaItem;
    final String appName;
    final boolean reservePrevious;
    final boolean reserveNext;
    final float volume;
    final boolean notificationSource;
    final boolean autoLaunch;
    final String autoLaunchExtra;
    final String mediaUri;
    final Bundle wearMediaBundle;
    final String appIconToken;
    final boolean supportsAbsoluteVolume;
    final int volumeIncrements;

    /**
     * Parameters are positional and several neighbours share a type (artist, title and
     * artworkToken; position and lastUpdateTime; reservePrevious and reserveNext), so a swapped
     * argument still compiles but publishes the wrong values.
     */
    MediaItemPublishTask(MediaDataConverter converter, String artist, String title, String artworkToken,
            int dominantColor, long duration, boolean playing, int transportControls, long position,
            long lastUpdateTime, float playbackSpeed, List customActions, MediaSessionId mediaItem,
            String appName, boolean reservePrevious, boolean reserveNext, float volume,
            boolean notificationSource, boolean autoLaunch, String autoLaunchExtra, String mediaUri,
            Bundle wearMediaBundle, String appIconToken, boolean supportsAbsoluteVolume,
            int volumeIncrements) {
        this.converter = converter;
        this.artist = artist;
        this.title = title;
        this.artworkToken = artworkToken;
        this.dominantColor = dominantColor;
        this.duration = duration;
        this.playing = playing;
        this.transportControls = transportControls;
        this.position = position;
        this.lastUpdateTime = lastUpdateTime;
        this.playbackSpeed = playbackSpeed;
        this.customActions = customActions;
        this.mediaItem = mediaItem;
        this.appName = appName;
        this.reservePrevious = reservePrevious;
        this.reserveNext = reserveNext;
        this.volume = volume;
        this.notificationSource = notificationSource;
        this.autoLaunch = autoLaunch;
        this.autoLaunchExtra = autoLaunchExtra;
        this.mediaUri = mediaUri;
        this.wearMediaBundle = wearMediaBundle;
        this.appIconToken = appIconToken;
        this.supportsAbsoluteVolume = supportsAbsoluteVolume;
        this.volumeIncrements = volumeIncrements;
    }

    @Override
    public final void run() {
        // The holder is requested when the task runs, not when it is built, so the factory is
        // called on the thread that runs the task.
        MediaItemHolder item = (MediaItemHolder) this.converter.mediaItemFactory.get();
        // Arguments follow the field order exactly; adding a value means changing the constructor,
        // the fields and this call together.
        item.publishItem(artist, title, artworkToken, dominantColor, duration, playing,
                transportControls, position, lastUpdateTime, playbackSpeed, customActions, mediaItem,
                appName, reservePrevious, reserveNext, volume, notificationSource, autoLaunch,
                autoLaunchExtra, mediaUri, wearMediaBundle, appIconToken, supportsAbsoluteVolume,
                volumeIncrements);
    }
}
