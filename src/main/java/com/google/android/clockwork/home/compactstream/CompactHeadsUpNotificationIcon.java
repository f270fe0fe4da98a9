/*
 * Shows a notification's small icon as a half-circle tab at the top or bottom edge of the screen,
 * slides it on-screen, and hides it again after a timeout or a downward drag. The constructor
 * inflates the view and registers a one-time layout listener that measures the icon and derives
 * offscreenTranslationY. showItem resets the icon, requests its bitmap from the ImageServer and
 * calls animateOpen; until the off-screen distance is known, opening is deferred through
 * animateOpenWhenTranslationKnown. A translation of 0 means fully on-screen, which
 * maybeSetInitialTranslation and closeQuickly test. PushDownGestureRecognizer feeds touches to a
 * drag recognizer that moves the icon and then either reopens or closes it.
 */
package com.google.android.clockwork.home.compactstream;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemImageLoader;
import com.google.android.clockwork.common.stream.imageproviders.StreamImageSource;
import com.google.android.clockwork.common.stream.imageserver.ImageServer;
import com.google.android.clockwork.home.common.display.HomeColorPalette;
import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;
import com.google.android.clockwork.home.gesture.DragGestureRecognizer;
import com.google.android.clockwork.home.gesture.GestureRecognizer;
import com.google.android.clockwork.home.gesture.SimpleDragClient;
import com.google.android.clockwork.home.gesture.VelocityProvider;
import com.google.android.clockwork.home.view.CircleBottomShape;
import com.google.android.clockwork.home.view.CircleTopShape;
import com.google.android.wearable.app.R;

/** Owns the heads-up notification icon shown in compact mode. */
public final class CompactHeadsUpNotificationIcon {

    /**
     * Opening decelerates into place and closing accelerates away; both animate only translationY.
     */
    private static final Interpolator OPEN_INTERPOLATOR = new LinearOutSlowInInterpolator();
    private static final Interpolator CLOSE_INTERPOLATOR = new FastOutLinearInInterpolator();

    /** Orientations of the compact heads-up notification window. */
    public static final class Orientation {
        /** Top side of the screen. */
        public static final int TOP = 1;
        /** Bottom side of the screen. */
        private static final int BOTTOM = 2;
    }

    /**
     * Root of the inflated iconLayout; it also hosts the posted auto-hide runnable, so its
     * callbacks must be cleared to cancel a pending hide.
     */
    public final View rootView;
    /**
     * Item whose icon is on display; image callbacks for any other item are ignored, so late loads
     * for an older item cannot overwrite the current one.
     */
    public StreamItemId lastPreviewedItem;
    public final ImageView hunIcon;
    public final Drawable iconPlaceholder;
    private final ImageServer imageServer;
    private final ImageServer.Listener imageListener;
    /**
     * Delay between the end of the open animation and the auto-hide; it is 0 until assigned, which
     * would start closing as soon as opening ends.
     */
    public long timeoutMs;
    /**
     * Distance that moves the icon fully off its screen edge: negative for TOP, positive
     * otherwise. It stays 0 until the first layout with a non-zero height, and animateOpen treats
     * 0 as "not measured yet".
     */
    public int offscreenTranslationY;
    /**
     * Set when animateOpen runs before measurement; the layout listener clears it and retries the
     * open.
     */
    public boolean animateOpenWhenTranslationKnown;
    /**
     * Kept as one instance so removeCallbacks can find and cancel the exact runnable posted by
     * animateOpen.
     */
    public final Runnable animateClosedRunnable = () -> animateClosed(500);
    private final Runnable detachWindowCallback;

    public final void setOnClickListener(View.OnClickListener listener) {
        hunIcon.setOnClickListener(listener);
    }

    /** Sets the contents of the HUN icon. */
    public final void showItem(StreamItem item, boolean isPipHidden, boolean isAttached) {
        // Drops the listener's earlier registration before it is registered again for the new
        // item.
        imageServer.unregister(imageListener);

        StreamItemId newItemId = item.id.toStreamItemId();

        // Only reset to the placeholder when a different item is shown.
        if (!newItemId.equals(lastPreviewedItem)) {
            // A shown icon is kept when the same item is shown again; only a different item goes
            // back to the blank placeholder until its bitmap loads.
            hunIcon.setImageDrawable(iconPlaceholder);
        }

        lastPreviewedItem = newItemId;

        if (isPipHidden) {
            // With the picture-in-picture hidden, no image is requested and no open animation
            // runs.
            hunIcon.setVisibility(View.INVISIBLE);
        } else {
            StreamItemData itemData = item.data;
            StreamItemImageLoader streamItemImageLoader =
                    itemData.getMainPage()
                            .streamItemImageLoader;
            imageServer.register(
                    imageListener,
                    ImageServer.ImageType.SMALL_ICON,
                    new StreamImageSource(item.id, 0, streamItemImageLoader));
            hunIcon.setVisibility(View.VISIBLE);
            hunIcon.setContentDescription(itemData.getAppName());
            // Tintable icons are recolored from the item's color through the palette helper;
            // others have any tint from a previous item removed.
            if (streamItemImageLoader.isSmallIconTintable()) {
                hunIcon.setImageTintList(
                        ColorStateList.valueOf(
                                HomeColorPalette.getDarkUiPaletteTextColor$514KIAA90(
                                        itemData.getColor())));
            } else {
                hunIcon.setImageTintList(null);
            }

            // Places the icon off-screen before it animates in, so it slides from the edge instead
            // of appearing in place.
            maybeSetInitialTranslation();

            if (!isAttached) {
                // A detached view cannot animate, so opening waits for attachment; the listener
                // removes itself so it runs only once.
                hunIcon.addOnAttachStateChangeListener(
                        new View.OnAttachStateChangeListener() {
                            public final void onViewAttachedToWindow(View v) {
                                maybeSetInitialTranslation();
                                animateOpen();
                                hunIcon.removeOnAttachStateChangeListener(this);
                            }

                            public final void onViewDetachedFromWindow(View v) {}
                        });
            } else {
                animateOpen();
            }
        }
    }

    /** If the icon sits at its on-screen position, moves it to its off-screen translation. */
    final void maybeSetInitialTranslation() {
        // Only an icon resting on-screen is moved; one already off-screen or mid-animation keeps
        // its translation. Before measurement offscreenTranslationY is 0, so this sets 0 and
        // changes nothing.
        if (hunIcon.getTranslationY() == 0) {
            hunIcon.setTranslationY(offscreenTranslationY);
        }
    }

    /** Animates the view on-screen and schedules an auto-hide timeout. */
    final void animateOpen() {
        // Before the first measured layout the target is unknown; the layout listener calls this
        // method again once it is set.
        if (offscreenTranslationY == 0) {
            animateOpenWhenTranslationKnown = true;
            return;
        }

        // Clears any pending hide so the timeout restarts from the end of this open.
        rootView.removeCallbacks(animateClosedRunnable);

        hunIcon.animate()
                .translationY(0)
                .setDuration(500L)
                .setInterpolator(OPEN_INTERPOLATOR)
                .withEndAction(() -> rootView.postDelayed(animateClosedRunnable, timeoutMs))
                .start();
    }

    /**
     * Slides the icon back to offscreenTranslationY over durationMs and runs detachWindowCallback
     * when that animation ends.
     */
    final void animateClosed(long durationMs) {
        hunIcon.animate()
                .translationY(offscreenTranslationY)
                .setDuration(durationMs)
                .setInterpolator(CLOSE_INTERPOLATOR)
                .withEndAction(detachWindowCallback);
    }

    /** Does a quick-but-animated dismissal. */
    public final void closeQuickly() {
        // Only a fully on-screen icon is closed; the 200 ms close is shorter than the 500 ms used
        // elsewhere.
        if (hunIcon.getTranslationY() == 0) {
            cancelAutoHide();
            animateClosed(200L);
        }
    }

    /** Hides the heads-up icon immediately, with no animation. */
    public final void hideImmediately() {
        hunIcon.setVisibility(View.INVISIBLE);
    }

    /** Cancels an automatic hide, if one is scheduled. */
    public final void cancelAutoHide() {
        rootView.removeCallbacks(animateClosedRunnable);
    }

    public CompactHeadsUpNotificationIcon(
            Context context,
            int iconLayout,
            int orientation,
            ImageServer imageServer,
            ViewGroup parent,
            Runnable detachWindowCallback) {
        this.imageServer = imageServer;
        this.detachWindowCallback = detachWindowCallback;
        // Inflated without attaching to parent; attaching rootView is left to the caller.
        rootView = LayoutInflater.from(context).inflate(iconLayout, parent, false);
        hunIcon = (ImageView) rootView.findViewById(R.id.hun_icon);

        // Make the background a half circle in the floating dark background color.
        ShapeDrawable background =
                new ShapeDrawable(
                        orientation == Orientation.TOP
                                ? new CircleBottomShape()
                                : new CircleTopShape());
        background.getPaint()
                .setColor(
                        ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer
                                .getCustomizableBackgroundFloatingDark(context));
        background.getPaint().setAntiAlias(true);
        hunIcon.setBackground(background);

        int drawableSizePx =
                context.getResources().getDimensionPixelSize(R.dimen.hun_icon_height);
        // Transparent square with bounds set to hun_icon_height, shown whenever no loaded bitmap
        // applies.
        iconPlaceholder = new ColorDrawable(Color.TRANSPARENT);
        iconPlaceholder.setBounds(0, 0, drawableSizePx, drawableSizePx);
        hunIcon.setImageDrawable(iconPlaceholder);

        imageListener =
                new ImageServer.Listener() {
                    @Override
                    public final void onLoad(
                            Bitmap bitmap,
                            ImageServer.ImageType type,
                            StreamImageSource source) {
                        // Bitmaps arrive asynchronously; one is applied only if it is still for
                        // the item on display.
                        if (source.itemId.toStreamItemId().equals(lastPreviewedItem)) {
                            hunIcon.setImageDrawable(
                                    new BitmapDrawable(context.getResources(), bitmap));
                        }
                    }

                    @Override
                    public final void onStreamClosed(
                            StreamItemIdAndRevision itemId) {
                        // When the image source closes for the displayed item, the stale bitmap is
                        // replaced by the placeholder.
                        if (itemId.toStreamItemId().equals(lastPreviewedItem)) {
                            hunIcon.setImageDrawable(iconPlaceholder);
                        }
                    }
                };

        // We can only determine how to set padding so as to draw the icon centered on the screen
        // edge after we know the layout bounds.
        hunIcon.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            public final void onGlobalLayout() {
                                // Layout passes with zero height are skipped; the first measured
                                // pass removes the listener so the setup runs once.
                                if (hunIcon.getHeight() > 0) {
                                    hunIcon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    // Arrange the padding so that we shift only half the icon's
                                    // height in order to center it on the edge of the screen.
                                    int padding = (hunIcon.getHeight() - drawableSizePx) / 2;
                                    // Example: height 60 px and hun_icon_height 40 px give padding
                                    // 10 above and below, centering the 40 px drawable.
                                    hunIcon.setPadding(0, padding, 0, padding);
                                    // Moving by the full view height hides it; with height 60 this
                                    // is -60 for TOP and 60 for the bottom orientation.
                                    offscreenTranslationY =
                                            orientation == Orientation.TOP
                                                    ? -hunIcon.getHeight()
                                                    : hunIcon.getHeight();
                                    if (animateOpenWhenTranslationKnown) {
                                        animateOpenWhenTranslationKnown = false;
                                        animateOpen();
                                    }
                                }
                            }
                        });
    }

    /**
     * A {@link GestureRecognizer} that helps implement "push-down" dismissal of a compact heads-up
     * icon.
     */
    public static final class PushDownGestureRecognizer implements GestureRecognizer {
        /**
         * Icon that drags move and that is reopened or closed when a drag ends.
         */
        public final CompactHeadsUpNotificationIcon icon;
        private final DragGestureRecognizer dragRecognizer;

        public PushDownGestureRecognizer(CompactHeadsUpNotificationIcon icon, int directionSlop) {
            this.icon = icon;
            dragRecognizer = new DragGestureRecognizer(directionSlop);
            dragRecognizer.setClient(
                    1,
                    new SimpleDragClient() {
                        private float startY;

                        public final void onDragStart(float x, float y) {
                            // Drag offsets are measured from this starting Y, not from the icon's
                            // position.
                            startY = y;
                        }

                        public final boolean validateDrag(
                                float x, float y, float deltaX, float deltaY, float directionalDelta) {
                            // A drag is accepted only when the directional delta exceeds the
                            // horizontal delta.
                            return directionalDelta > deltaX;
                        }

                        public final void onDrag(float x, float y, float deltaX, float deltaY) {
                            // A drag in progress must not be interrupted by the timed hide.
                            icon.cancelAutoHide();
                            // Clamped at 0 so the icon follows a downward drag but cannot move
                            // past its on-screen position. Example: start 100, y 130 gives 30; y
                            // 80 gives 0.
                            icon.hunIcon.setTranslationY(Math.max(0f, y - startY));
                        }

                        public final void onDragEnd(
                                float x, float y, float velocityX, float velocityY, boolean failed) {
                            // A drag that failed, ended moving upward (or with NaN velocity), or
                            // ended at or above its start snaps back open and restarts the
                            // timeout; otherwise the icon closes over 500 ms.
                            if (failed || !(velocityY >= 0f) || !(y > startY)) {
                                icon.animateOpen();
                            } else {
                                icon.animateClosed(500L);
                            }
                        }
                    });
        }

        public final int onObservedTouchEvent(
                View view, MotionEvent event, VelocityProvider velocityProvider) {
            // Each observed event advances the drag recognizer before its validated-drag state is
            // read.
            dragRecognizer.onTouchEvent(event, velocityProvider);

            // Maps the recognizer's state to this recognizer's result: 0 stays 0, 1 becomes 2, and
            // any other value becomes 1.
            switch (dragRecognizer.getValidatedDrag()) {
                case 0:
                    return 0;
                case 1:
                    return 2;
                default:
                    return 1;
            }
        }

        public final void onCapturedTouchEvent$51662RJ4E9NMIP1FEPKMATPFAPKMATPR9HGMSP3IDTKM8BRMD5INEBQDDTQ6IRRE8LR6ARJK7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TJMASRKELP6ABQMCLM6UOR9EHSL0SJFEPKM8PBI7CKLC___0(
                MotionEvent event, VelocityProvider velocityProvider) {
            // Captured events go to the same drag recognizer, which keeps moving the icon through
            // the drag client.
            dragRecognizer.onTouchEvent(event, velocityProvider);
        }
    }
}
