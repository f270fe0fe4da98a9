/*
 * Declares the media-control operations that the home screen needs. Volume, artwork, play/pause
 * and skip checks all work from a MediaController or MediaMetadata. The shared INSTANCE supplier
 * creates the one implementation from a Context's resources.
 */
package com.google.android.clockwork.home.streamitemutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaController;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

public interface MediaUtil {
    /**
     * The factory ignores everything in the context except its Resources, which the implementation
     * uses to load the placeholder art.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier((Context context) -> {
        return new MediaUtil$MediaUtilImpl(context.getResources());
    }, "MediaUtil");

    void adjustVolume(Context context, MediaController controller, int direction);

    Bitmap getArtBitmap(MediaMetadata metadata);

    boolean hasNext(MediaController controller);

    boolean hasPlayPause(MediaController controller);

    boolean hasPrev(MediaController controller);

    boolean isPlaying(MediaController controller);

    void togglePlayPause(MediaController controller);
}
