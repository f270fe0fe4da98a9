/*
 * Shows the current session's album art as the card's round large icon. MediaCard creates this
 * controller through createIcon and then hands it the shared MediaCardController. updateContents
 * reads that controller to fetch the metadata's art bitmap, and it runs after every session change
 * as well as when the stream rebinds the card. The icon view exists only after inflateSubviews has
 * run, and the methods that touch it depend on that.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.media.MediaMetadata;
import android.view.View;
import android.view.ViewStub;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.home.module.stream.icons.StreamCardIconController;
import com.google.android.clockwork.home.streamitemutil.MediaUtil;
import com.google.android.clockwork.home.view.ambient.AmbientableImageView;
import com.google.android.wearable.app.R;

/**
 * Controls the {@link ViewStub} for stream item's large icon.
 */
public final class MediaIconController extends StreamCardIconController {
    private final Context context;

    private AmbientableImageView icon;
    /**
     * Set by MediaCard's constructor; updateContents dereferences it, so it must be set before the
     * first refresh.
     */
    public MediaCardController mediaCardController;

    MediaIconController(Context context, ViewStub iconViewStub) {
        super(context, iconViewStub);
        this.context = context;
    }

    @Override
    public final View getSecondaryIconView() {
        // Media cards have no secondary icon.
        return null;
    }

    @Override
    protected final View inflateSubviews(Context context, ViewStub iconViewStub) {
        iconViewStub.setLayoutResource(R.layout.w2_stream_media_card_icon);

        View view = iconViewStub.inflate();

        icon = (AmbientableImageView) view.findViewById(R.id.large_icon);
        // A fully transparent oval background gives the view an oval outline without painting
        // anything, and clipping to that outline crops the art to a circle.
        ShapeDrawable backgroundDrawable = new ShapeDrawable(new OvalShape());
        backgroundDrawable.setAlpha(0);
        icon.setBackground(backgroundDrawable);
        icon.setClipToOutline(true);

        return view;
    }

    @Override
    public final void onStreamItemChanged(StreamItem previousItem, StreamItem currentItem) {
        if (!StreamItemId.equalsById(previousItem, currentItem)) {
            // A different item: clear the image so that the old Bitmap is not shown before the
            // new one is set.
            icon.setImageDrawable(null);
        }
        // An update for the same id keeps the current image; in either case the art is then read
        // again from the session.
        updateContents();
    }

    /**
     * It retrieves the album art {@link Bitmap} from the current media metadata and sets it as an
     * image of icon.
     */
    final void updateContents() {
        MediaMetadata metadata = mediaCardController.getMetadata();
        Bitmap bitmap = ((MediaUtil) MediaUtil.INSTANCE.get(context))
                .getArtBitmap(metadata);
        // When no bitmap comes back, the icon is cleared rather than left showing the previous
        // track's art.
        if (bitmap != null) {
            icon.setImageDrawable(new BitmapDrawable(icon.getResources(), bitmap));
        } else {
            icon.setImageDrawable(null);
        }
    }

    @Override
    public final void setAmbientMode(boolean inAmbientMode, boolean animate) {
        if (!inAmbientMode) {
            icon.exitAmbientMode();
        } else {
            icon.enterAmbientMode(animate);
        }
    }

    @Override
    public final void recycle() {
        // Drops the bitmap so a recycled card neither shows nor holds old art.
        icon.setImageDrawable(null);
    }
}
