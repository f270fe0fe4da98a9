/*
 * Runnable that holds every value the converter extracted from one media data item. When run, it
 * passes them unchanged to the converter's data creator, which builds and posts the media control
 * data. The converter creates it while parsing and posts it to its main handler, so the creator
 * call runs on that handler's thread rather than in the parsing call.
 */
package com.google.android.clockwork.home.media;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.util.ArrayList;

final class DataMapToMediaConverter$$Lambda$1 implements Runnable {
    private final DataMapToMediaConverter converter;
    private final String artist;
    private final String title;
    private final String mediaId;
    private final String album;
    private final BitmapDrawable artwork;
    private final boolean playing;
    /**
     * Rating already resolved by the converter; RATING_NOT_THUMBS when thumbs are not offered or
     * ratings are not allowed.
     */
    private final MediaItemData$ThumbRating rating;
    /**
     * Raw transport flag bits from the item, 0 when the item has none.
     */
    private final int transportFlags;
    /**
     * Built queue entries, or null when the item had no queue or an empty one.
     */
    private final ArrayList queue;
    /**
     * Custom actions that had an action, a name and an icon. Null when the item had no action
     * list, and empty when none of its actions was complete.
     */
    private final ArrayList customActions;
    /**
     * Current queue id, 0 when the item has none.
     */
    private final long queueCurrent;
    private final String authority;
    private final boolean supportsBrowsing;
    private final String packageName;
    /**
     * Application label, an empty string rather than null.
     */
    private final String appLabel;
    private final boolean controlsColorFromTheme;
    private final int primaryDarkColor;
    private final boolean reserveSpaceForPrevious;
    private final boolean reserveSpaceForNext;
    /**
     * Item volume, -1 when the item carried none.
     */
    private final float volume;
    /**
     * Handler that the converter uses for its pause timeout messages, forwarded to the creator.
     */
    private final Handler handler;

    @Override
    public final void run() {
        DataMapToMediaConverter converter = this.converter;
        String artist = this.artist;
        String title = this.title;
        String mediaId = this.mediaId;
        String album = this.album;
        BitmapDrawable artwork = this.artwork;
        boolean playing = this.playing;
        MediaItemData$ThumbRating rating = this.rating;
        int transportFlags = this.transportFlags;
        ArrayList queue = this.queue;
        ArrayList customActions = this.customActions;
        long queueCurrent = this.queueCurrent;
        String authority = this.authority;
        boolean supportsBrowsing = this.supportsBrowsing;
        String packageName = this.packageName;
        String appLabel = this.appLabel;
        boolean controlsColorFromTheme = this.controlsColorFromTheme;
        int primaryDarkColor = this.primaryDarkColor;
        boolean reserveSpaceForPrevious = this.reserveSpaceForPrevious;
        boolean reserveSpaceForNext = this.reserveSpaceForNext;
        float volume = this.volume;
        Handler handler = this.handler;
        // Argument order must match the creator's parameter list exactly. Several neighbouring
        // parameters share a type, so a swapped pair would still compile.
        converter.mediaControlDataCreator.createAndPostMediaControlData(artist, title, mediaId, album, artwork, playing, rating, transportFlags, queue, customActions, queueCurrent, authority, supportsBrowsing, packageName, appLabel, controlsColorFromTheme, primaryDarkColor, reserveSpaceForPrevious, reserveSpaceForNext, volume, handler);
    }

    DataMapToMediaConverter$$Lambda$1(DataMapToMediaConverter dataMapToMediaConverter, String artist, String title, String mediaId, String album, BitmapDrawable artwork, boolean playing, MediaItemData$ThumbRating rating, int transportFlags, ArrayList queue, ArrayList customActions, long queueCurrent, String authority, boolean supportsBrowsing, String packageName, String appLabel, boolean controlsColorFromTheme, int primaryDarkColor, boolean reserveSpaceForPrevious, boolean reserveSpaceForNext, float volume, Handler handler) {
        this.converter = dataMapToMediaConverter;
        this.artist = artist;
        this.title = title;
        this.mediaId = mediaId;
        this.album = album;
        this.artwork = artwork;
        this.playing = playing;
        this.rating = rating;
        this.transportFlags = transportFlags;
        this.queue = queue;
        this.customActions = customActions;
        this.queueCurrent = queueCurrent;
        this.authority = authority;
        this.supportsBrowsing = supportsBrowsing;
        this.packageName = packageName;
        this.appLabel = appLabel;
        this.controlsColorFromTheme = controlsColorFromTheme;
        this.primaryDarkColor = primaryDarkColor;
        this.reserveSpaceForPrevious = reserveSpaceForPrevious;
        this.reserveSpaceForNext = reserveSpaceForNext;
        this.volume = volume;
        this.handler = handler;
    }
}
