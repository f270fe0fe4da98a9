/*
 * Implements the media helpers over a MediaController's PlaybackState and over MediaMetadata
 * artwork. Every query returns false for a null controller or a missing playback state. Artwork
 * falls back to a display-sized placeholder drawable. That placeholder is cached in a
 * SoftReference under a lock, so it can be reclaimed and reloaded on demand.
 */
package com.google.android.clockwork.home.streamitemutil;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.wearable.app.R;

import java.lang.ref.SoftReference;

public final class MediaUtil$MediaUtilImpl implements MediaUtil {
    /**
     * Guarded by lock; it stays null until the first placeholder load.
     */
    private SoftReference placeholderBitmap;
    private final Object lock = new Object();
    private final Resources resources;

    public MediaUtil$MediaUtilImpl(Resources resources2) {
        this.resources = resources2;
    }

    /**
     * True whenever a playback state exists, whatever actions it allows.
     */
    @Override
    public final boolean hasPlayPause(MediaController controller) {
        return (controller == null || controller.getPlaybackState() == null) ? false : true;
    }

    @Override
    public final boolean isPlaying(MediaController controller) {
        if (controller != null) {
            PlaybackState state = controller.getPlaybackState();
            // 3 is PlaybackState.STATE_PLAYING
            if (state != null && state.getState() == 3) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPrev(MediaController controller) {
        // Tests bit 16 of the state's action mask. For example, actions 48 has both 16 and 32 set,
        // so this and hasNext return true.
        return hasAction(controller, 16);
    }

    @Override
    public final boolean hasNext(MediaController controller) {
        return hasAction(controller, 32);
    }

    @Override
    public final void adjustVolume(Context context, MediaController controller, int direction) {
        // Without a controller, the music stream is adjusted with no flags, so no volume UI is
        // shown.
        if (controller == null) {
            AudioManager audioManager = (AudioManager) context.getSystemService("audio");
            if (audioManager != null) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, 0);
            }
            return;
        }
        controller.adjustVolume(direction, 0);
    }

    /**
     * Pauses only in state 3. A missing state or any other state, such as paused or buffering,
     * triggers play.
     */
    @Override
    public final void togglePlayPause(MediaController controller) {
        if (controller != null) {
            PlaybackState state = controller.getPlaybackState();
            if (state == null || state.getState() != 3) {
                controller.getTransportControls().play();
            } else {
                controller.getTransportControls().pause();
            }
        }
    }

    /**
     * Prefers ART over ALBUM_ART. A null metadata or no artwork yields the placeholder.
     */
    @Override
    public final Bitmap getArtBitmap(MediaMetadata metadata) {
        Bitmap artBitmap = null;
        if (metadata != null) {
            artBitmap = metadata.getBitmap("android.media.metadata.ART");
            if (artBitmap == null) {
                artBitmap = metadata.getBitmap("android.media.metadata.ALBUM_ART");
            }
        }
        return artBitmap == null ? getPlaceholderBitmap() : artBitmap;
    }

    private final Bitmap getPlaceholderBitmap() {
        Bitmap placeHolder;
        // Locking makes concurrent callers share one load instead of decoding the drawable twice.
        synchronized (this.lock) {
            if (this.placeholderBitmap != null) {
                placeHolder = (Bitmap) this.placeholderBitmap.get();
            } else {
                placeHolder = null;
            }
            // Reload when never loaded or the soft reference was cleared.
            if (placeHolder == null) {
                int height = this.resources.getDisplayMetrics().heightPixels;
                int width = this.resources.getDisplayMetrics().widthPixels;
                // Loads at most the display's width and height.
                placeHolder = CalendarFilter.loadBitmapWithMaxSize(this.resources, R.drawable.bg_music_none, width, height, 0, "");
                this.placeholderBitmap = new SoftReference(placeHolder);
            }
        }
        return placeHolder;
    }

    /**
     * Tests the action bit against the state's getActions mask. A zero result or a missing state
     * gives false.
     */
    private static boolean hasAction(MediaController controller, long action) {
        if (controller != null) {
            PlaybackState state = controller.getPlaybackState();
            if (state != null && (state.getActions() & action) != 0) {
                return true;
            }
        }
        return false;
    }
}
