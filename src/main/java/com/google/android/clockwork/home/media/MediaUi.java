/*
 * Finds the media screen's contents container, clock and album-art views in a given root view and
 * builds the backdrop behind the album art. setAlbumArt takes a scrim color from the art's palette
 * (dark muted, else dominant, else 0) and caps it with the background creator. It then layers a
 * gradient rectangle in that color over the art. Drawables that are not bitmaps get a default
 * scrim computed once in the constructor. inflateContents replaces the children of the contents
 * container with a newly inflated layout.
 */
package com.google.android.clockwork.home.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.constraint.ConstraintLayout;
import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.wearable.app.R;

/** Holds the views of the media UI. */
public final class MediaUi {

    public final Context context;
    public final ViewGroup rootView;

    public final ConstraintLayout contentsView;
    public final AmbientableTextView clockView;

    private final ImageView albumArtView;

    /** Container for the controls in contentsView. */
    public MediaContentsUi mediaContentsUi;

    public final StreamTimeline timeline;
    public final MediaInteractionCallback mediaInteractionCallback;
    public final ControlButtonState controlButtonState;

    private final MediaControlsBackgroundCreator mediaControlsBackgroundCreator;
    /**
     * Computed once in the constructor because it depends only on resources, and reused for every
     * album art that is not a BitmapDrawable.
     */
    private final int defaultBackgroundScrimColor;

    /** Controls to draw in contentsView. */
    public MediaControlsContents mediaControlsContents;

    MediaUi(Context context, ViewGroup rootView, MediaInteractionCallback mediaInteractionCallback,
            ControlButtonState controlButtonState, StreamTimeline timeline) {
        this.context = context;
        this.rootView = rootView;
        this.mediaInteractionCallback = mediaInteractionCallback;
        this.controlButtonState = controlButtonState;
        // Views are looked up only here, so rootView must already contain the contents, clock and
        // album_art ids when this object is built.
        contentsView = rootView.findViewById(R.id.contents);
        clockView = rootView.findViewById(R.id.clock);
        albumArtView = rootView.findViewById(R.id.album_art);
        this.timeline = timeline;

        Resources resources = context.getResources();
        // Each fraction is read with base and parent base of 1, so the raw resource fraction
        // reaches the creator unscaled.
        mediaControlsBackgroundCreator = new MediaControlsBackgroundCreator(
                resources.getFraction(R.fraction.media_control_background_scrim_opaque_fraction, 1, 1),
                resources.getFraction(R.fraction.media_control_background_scrim_top_opacity, 1, 1),
                resources.getFraction(R.fraction.media_control_background_scrim_bottom_opacity, 1, 1),
                resources.getFraction(R.fraction.media_control_background_scrim_maximum_brightness, 1, 1));
        defaultBackgroundScrimColor = mediaControlsBackgroundCreator.getColorAtMaximumBrightness(
                resources.getColor(R.color.media_control_default_scrim_color, null));
    }


    void setAlbumArt(Drawable albumArt) {
        // A null drawable clears the image entirely, with no scrim layer left behind.
        if (albumArt == null) {
            albumArtView.setImageDrawable(null);
            return;
        }

        int backgroundScrimColor;
        if (albumArt instanceof BitmapDrawable) {
            Palette.Builder builder = Palette.from(((BitmapDrawable) albumArt).getBitmap());
            // Without the default filters, colors that Palette would normally drop can still
            // become the dark muted or dominant swatch.
            builder.clearFilters();
            Palette palette = builder.generate();
            // 0 is passed as the default, so a result of 0 is treated as "no dark muted swatch"
            // and triggers the fallback below.
            int color = palette.getColorForTarget(Target.DARK_MUTED, 0);
            if (color == 0) {
                // Fall back to the dominant color when there is no dark muted color.
                Palette.Swatch dominantSwatch = palette.getDominantSwatch();
                // With no dominant swatch either, color stays 0 and is still passed through the
                // brightness cap.
                color = dominantSwatch != null ? dominantSwatch.getRgb() : 0;
            }
            backgroundScrimColor = mediaControlsBackgroundCreator.getColorAtMaximumBrightness(color);
        } else {
            backgroundScrimColor = defaultBackgroundScrimColor;
        }
        PaintDrawable background = new PaintDrawable();
        // The shader factory builds the gradient from the drawable's bounds, so it stretches to
        // whatever size the image view gives the layer.
        background.setShape(new RectShape());
        background.setShaderFactory(
                new MediaControlsBackgroundCreator.GradientShaderFactory(mediaControlsBackgroundCreator, backgroundScrimColor));
        // LayerDrawable draws index 0 first, so the scrim is painted on top of the album art
        // rather than under it.
        albumArtView.setImageDrawable(new LayerDrawable(new Drawable[] { albumArt, background }));
    }

    void inflateContents(int contentsId) {
        // Existing children are removed without requesting a layout, and the inflate below then
        // attaches the new layout's views directly to contentsView.
        contentsView.removeAllViewsInLayout();
        LayoutInflater.from(context).inflate(contentsId, contentsView);
    }
}
