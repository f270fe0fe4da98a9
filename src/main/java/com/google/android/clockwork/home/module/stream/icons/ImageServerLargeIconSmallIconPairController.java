/*
 * Fills a large/small icon pair for a stream card from a shared ImageServer. Each item change
 * registers one listener for both icon types of the item's main page. Each loaded bitmap is routed
 * by type to setLargeIcon or setSmallIcon. With a large icon present, the small icon is a padded,
 * oval-clipped badge at the bottom right, and the large icon has an opaque background circle.
 * Without one, the small icon is centered at large-icon size. hasLargeIcon carries that choice
 * between the two setters. recycle and stream close both unregister the listener and clear both
 * icons.
 */
package com.google.android.clockwork.home.module.stream.icons;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemImageLoader;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.common.stream.imageproviders.StreamImageSource;
import com.google.android.clockwork.common.stream.imageserver.ImageServer;
import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;
import com.google.android.clockwork.home.view.ambient.AmbientableImageView;
import com.google.android.clockwork.home.view.ambient.AmbientableShapeDrawable;
import com.google.android.wearable.app.R;

/**
 * A stream card icon controller that provides a large icon with a small icon overlaid in the
 * corner.
 */
public class ImageServerLargeIconSmallIconPairController extends StreamCardIconController {
    /**
     * Tint for the small icon's circle when the icon is tintable; read in onStreamItemChanged.
     */
    private final int backgroundColor;
    public final Resources resources;
    /**
     * One listener serves both image types and every item this controller shows, so unregistering
     * it stops all of this controller's loads at once.
     */
    private final ImageServer.Listener imagesListener;
    private AmbientableImageView largeIcon;
    private final ImageServer imageServer;
    private ShapeDrawable smallIconBackground;
    private AmbientableImageView smallIcon;
    private Paint largeIconBackgroundPaint;
    private View icon;
    /**
     * Set only by setLargeIcon and read by setSmallIcon, so a small icon arriving first is laid
     * out centered until a large icon shows up.
     */
    private boolean hasLargeIcon;

    public ImageServerLargeIconSmallIconPairController(Context context, ViewStub viewStub) {
        // Uses the ImageServer returned by INSTANCE.get for the context.
        this(context, viewStub, (ImageServer) ImageServer.INSTANCE.get(context));
    }

    private ImageServerLargeIconSmallIconPairController(Context context, ViewStub viewStub,
        ImageServer imageServer) {
        super(context, viewStub);
        resources = context.getResources();
        backgroundColor = ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableBackgroundFloatingDark(context);
        this.imageServer = imageServer;
        imagesListener = new ImageServer.Listener() {
            @Override
            public void onLoad(Bitmap smallIconBitmap, ImageServer.ImageType type,
                    StreamImageSource source) {
                // A null bitmap yields a null drawable, which clears that view; for the large icon
                // this also switches to the centered layout.
                Drawable smallIcon =
                        smallIconBitmap != null ? new BitmapDrawable(
                                resources, smallIconBitmap) : null;
                // Any other image type is ignored.
                if (type == ImageServer.ImageType.SMALL_ICON) {
                    setSmallIcon(smallIcon);
                } else if (type == ImageServer.ImageType.LARGE_ICON) {
                    setLargeIcon(smallIcon);
                }
            }

            @Override
            public void onStreamClosed(
                    StreamItemIdAndRevision streamItemIdAndRevision) {
                // Closing the stream for any item makes this controller drop its listener and both
                // icons.
                resetIcons();
            }
        };
    }

    @Override
    protected View inflateSubviews(Context context, ViewStub viewStub) {
        // Runs from the base constructor, before this class's constructor assigns resources and
        // the other final fields, so it uses the context passed in. Fields set here have no
        // initializers, so they keep these values.
        viewStub.setLayoutResource(getLayoutResource());
        // Getting the layout from getLayoutResource lets subclasses swap in their own layout
        // around the same view ids.
        icon = viewStub.inflate();
        largeIcon = (AmbientableImageView) icon.findViewById(R.id.large_icon);
        smallIcon = (AmbientableImageView) icon.findViewById(R.id.small_icon);

        // Mark the large icon view's shape, border, and layout size for ambient mode.
        ShapeDrawable ambientShape = new ShapeDrawable(new OvalShape());
        // A 1 px stroked oval with no fill, for the large icon in ambient mode.
        Paint ambientPaint = ambientShape.getPaint();
        ambientPaint.setStyle(Paint.Style.STROKE);
        ambientPaint.setStrokeWidth(1f);
        // A 1 px white outline sized to the large icon.
        ambientPaint.setColor(Color.WHITE);
        ambientShape.setIntrinsicWidth(
                context.getResources().getDimensionPixelSize(R.dimen.w2_stream_large_icon_size));
        ambientShape.setIntrinsicHeight(
                context.getResources().getDimensionPixelSize(R.dimen.w2_stream_large_icon_size));
        largeIcon.setAmbientDrawable(ambientShape);

        // Create a drawable to place behind the large icon.
        ShapeDrawable largeIconBackground = new ShapeDrawable(new OvalShape());
        // The inset is negated before becoming the background's padding: an inset of 2 px gives -2
        // px on every side.
        int shapeInset = -context.getResources().getDimensionPixelSize(
                R.dimen.w2_stream_large_icon_background_inset);
        largeIconBackground.setPadding(shapeInset, shapeInset, shapeInset, shapeInset);
        largeIconBackgroundPaint = largeIconBackground.getPaint();
        largeIconBackgroundPaint.setColor(
                context.getColor(R.color.w2_stream_large_icon_background));
        // Starts invisible; configureLayout makes it opaque only when a large icon is shown.
        largeIconBackgroundPaint.setAlpha(0);
        largeIcon.setBackground(largeIconBackground);
        // Clips the large image to the oval outline of its background.
        largeIcon.setClipToOutline(true);

        // Construct a drawable that fits behind the small icon.
        smallIconBackground = new AmbientableShapeDrawable(new OvalShape());
        // Placeholder tint; onStreamItemChanged sets the real tint for each item.
        smallIconBackground.setTint(ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableBackgroundFloatingDark(context));
        smallIcon.setBackground(smallIconBackground);

        smallIcon.setClipToOutline(true);
        return icon;
    }

    @Override
    public void setAmbientMode(boolean inAmbientMode, boolean animate) {
        if (inAmbientMode) {
            smallIcon.enterAmbientMode(animate);
            largeIcon.enterAmbientMode(animate);
        } else {
            smallIcon.exitAmbientMode();
            largeIcon.exitAmbientMode();
        }
    }

    final void resetIcons() {
        // Unregisters before clearing. setLargeIcon(null) also resets hasLargeIcon, so
        // setSmallIcon(null) afterwards lays out the centered state.
        imageServer.unregister(imagesListener);
        setLargeIcon(null);
        setSmallIcon(null);
    }

    @Override
    public final void recycle() {
        resetIcons();
    }

    @Override
    public void onStreamItemChanged(StreamItem oldStreamItem, StreamItem newStreamItem) {
        StreamItemData streamItemData = newStreamItem.data;
        smallIcon.setContentDescription(streamItemData.getAppName());
        StreamItemIdAndRevision idAndRevision = newStreamItem.id;
        StreamletLogFactory streamletLogFactory =
            streamItemData.getMainPage();
        StreamItemImageLoader streamImageLoader =
            streamletLogFactory.streamItemImageLoader;
        // Without an image loader there is nothing to request, so both icons are cleared instead.
        if (streamImageLoader == null) {
            resetIcons();
        } else {
            // A tintable small icon sits on a dark background circle; a non-tintable one gets a
            // transparent circle.
            if (streamImageLoader.isSmallIconTintable()) {
                smallIconBackground.setTint(backgroundColor);
            } else {
                // A small icon that isn't tintable gets no visible background circle.
                smallIconBackground.setTint(Color.TRANSPARENT);
            }
            // Both registrations share one source built from the item id, the main page's page
            // number and its loader; only the image type differs.
            StreamImageSource source = new StreamImageSource(
                idAndRevision, streamletLogFactory.pageNumber, streamImageLoader);

            imageServer.register(
                imagesListener, ImageServer.ImageType.SMALL_ICON, source);
            imageServer.register(
                imagesListener, ImageServer.ImageType.LARGE_ICON, source);
        }
    }

    /**
     * Centered (no large icon): the container and small icon both take the large icon size, the
     * small icon is centered with standalone padding and unclipped, and the large background is
     * hidden. Otherwise the container uses the default icon size and the small icon becomes a
     * small-size badge at the bottom right, padded, clipped to its oval and over an opaque large
     * background.
     */
    private void configureLayout(boolean isSmallIconCentered) {
        int defaultWidth = resources.getDimensionPixelSize(R.dimen.w2_stream_icon_width);
        int defaultHeight = resources.getDimensionPixelSize(R.dimen.w2_stream_icon_height);
        int largeIconSize = resources.getDimensionPixelSize(R.dimen.w2_stream_large_icon_size);
        int smallIconSize = resources.getDimensionPixelSize(R.dimen.w2_stream_small_icon_size);
        int satelliteContentPadding = resources.getDimensionPixelSize(
            R.dimen.w2_stream_satellite_icon_content_padding);
        int standaloneContentPadding = resources.getDimensionPixelSize(
            R.dimen.w2_stream_standalone_small_icon_content_padding);

        setIconSize(isSmallIconCentered ? largeIconSize : defaultWidth,
                isSmallIconCentered ? largeIconSize : defaultHeight);
        ViewGroup.LayoutParams layoutParams = smallIcon.getLayoutParams();
        layoutParams.width = isSmallIconCentered ? largeIconSize : smallIconSize;
        layoutParams.height = isSmallIconCentered ? largeIconSize : smallIconSize;
        smallIcon.setLayoutParams(layoutParams);
        // Reads the same params object again as FrameLayout params to set gravity, which needs the
        // small icon's parent to be a FrameLayout.
        FrameLayout.LayoutParams frameLayoutParams =
            (FrameLayout.LayoutParams) smallIcon.getLayoutParams();
        frameLayoutParams.gravity = isSmallIconCentered ? Gravity.CENTER : (Gravity.RIGHT | Gravity.BOTTOM);
        smallIcon.setLayoutParams(frameLayoutParams);
        int smallIconPadding =
            isSmallIconCentered ? standaloneContentPadding : satelliteContentPadding;
        smallIcon.setPadding(
            smallIconPadding, smallIconPadding, smallIconPadding, smallIconPadding);
        smallIcon.setClipToOutline(!isSmallIconCentered);
        largeIconBackgroundPaint.setAlpha(isSmallIconCentered ? 0 : 255);
    }

    final void setLargeIcon(Drawable drawable) {
        // Must be updated before configureLayout, which reads the new state through its argument.
        hasLargeIcon = (drawable != null);
        configureLayout(!hasLargeIcon);
        largeIcon.setImageDrawable(drawable);
    }

    final void setSmallIcon(Drawable drawable) {
        // Keeps whatever large-icon state is current, so a small icon loaded alone stays centered.
        configureLayout(!hasLargeIcon);
        smallIcon.setImageDrawable(drawable);
    }

    /**
     * Sizes the whole icon container, not the inner views.
     */
    private void setIconSize(int width, int height) {
        ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        icon.setLayoutParams(layoutParams);
        // Pivot horizontally around the center and vertically around the top.
        icon.setPivotX(layoutParams.width / 2);
        icon.setPivotY(0);
    }

    @Override
    public final View getSecondaryIconView() {
        // The small icon counts as secondary only while a large icon drawable is set; when it
        // stands alone, there is no secondary view.
        return largeIcon.getDrawable() != null ? smallIcon : null;
    }

    /**
     * HunIconController overrides this with the heads-up icon layout.
     */
    protected int getLayoutResource() {
        return R.layout.w2_stream_card_default_icons;
    }
}
