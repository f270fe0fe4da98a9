/*
 * Applies media control actions to a MediaDataGenerator's shared fields and republishes its item.
 * Play and pause set the playing flag, and volume adjustments step the stored level. Each of these
 * then calls createAndPostItem with the generator's current artist, title, app name and album art.
 * Skip and custom actions do nothing, which matches the item the generator builds with previous
 * and next marked unsupported.
 */
package com.google.android.clockwork.wcs.media;

import android.os.Bundle;

final class GeneratorMediaControlListener implements MediaControlListener {
    final MediaDataGenerator generator;

    public GeneratorMediaControlListener(MediaDataGenerator mediaDataGenerator) {
        this.generator = mediaDataGenerator;
    }

    public final void onPlay() {
        this.generator.currentPlayingState = true;
        MediaDataGenerator mediaDataGenerator = this.generator;
        mediaDataGenerator.createAndPostItem(mediaDataGenerator.artistName, mediaDataGenerator.songTitle, mediaDataGenerator.appName, mediaDataGenerator.albumArt);
    }

    public final void onPause() {
        this.generator.currentPlayingState = false;
        MediaDataGenerator mediaDataGenerator = this.generator;
        mediaDataGenerator.createAndPostItem(mediaDataGenerator.artistName, mediaDataGenerator.songTitle, mediaDataGenerator.appName, mediaDataGenerator.albumArt);
    }

    public final void onSkipToPrevious() {
    }

    public final void onSkipToNext() {
    }

    public final void onCustomAction(String action, Bundle bundle) {
    }

    public final void onAdjustVolume(int direction) {
        MediaDataGenerator mediaDataGenerator = this.generator;
        // Direction 2 leaves the volume unchanged, and each step away from it moves the volume by
        // 0.1, clamped to [0, 1]. For example, 0.5 with direction 3 gives about 0.6, and with
        // direction 0 gives about 0.3.
        mediaDataGenerator.currentVolume = Math.min(Math.max(mediaDataGenerator.currentVolume + (((float) (direction - 2)) * 0.1f), 0.0f), 1.0f);
        MediaDataGenerator mediaDataGenerator2 = this.generator;
        mediaDataGenerator2.createAndPostItem(mediaDataGenerator2.artistName, mediaDataGenerator2.songTitle, mediaDataGenerator2.appName, mediaDataGenerator2.albumArt);
    }
}
