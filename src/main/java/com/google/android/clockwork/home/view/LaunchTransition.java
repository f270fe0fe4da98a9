package com.google.android.clockwork.home.view;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.clockwork.home.module.stream.StreamLayout;
import com.google.android.wearable.app.R;

/**
 * Animates the launch transition by drawing directly on top of the attached view's overlay using a
 * {@code LaunchTransitionDrawable}.
 *
 * <p>The drawable is created once; the window bounds are computed and set on the drawable each time
 * the animation is started.
 */
public final class LaunchTransition {
    public final LaunchTransitionDrawable drawable;
    private final Rect windowBounds;
    private final View attachedView;

    public LaunchTransition(View view) {
        this.attachedView = view;

        // Created once and added to the overlay, which draws it above the view's content. The
        // overlay is never removed here.
        drawable = new LaunchTransitionDrawable();
        windowBounds = new Rect();

        this.attachedView.getOverlay().add(drawable);
        this.attachedView
                .getViewTreeObserver()
                .addOnWindowFocusChangeListener(
                        hasFocus -> {
                            // hasFocus is ignored, so gaining or losing focus both reverse a
                            // drawable that is shown but not yet started.
                            if (drawable.isShowing() && !drawable.isStarted()) {
                                // On a focus change while the drawable is showing but not started,
                                // reverse the transition.
                                drawable.reverse(null);
                            }
                        });
    }

    public void start(int[] colorIds, int x, int y, int animDuration, int animInitialDelay,
                      Runnable onAnimationEnd) {
        // Short form with no starting clip bounds and no notification id.
        start(colorIds, x, y, null, animDuration, animInitialDelay, onAnimationEnd, null);
    }

    public void start(
            int[] colorIds,
            int x,
            int y,
            Rect animatedClipBoundsFrom,
            int animDuration,
            int animInitialDelay,
            Runnable onAnimationEnd,
            Long notificationId) {
        // windowBounds is reused and fully overwritten on each start.
        attachedView.getWindowVisibleDisplayFrame(windowBounds);

        // Add system window insets in there.
        WindowInsets windowInsets = attachedView.getRootWindowInsets();

        // The visible frame is widened by the system insets so the drawable also covers the area
        // under system bars: frame top 24 with inset 24 gives 0. getRootWindowInsets is null while
        // the view is detached, so start needs an attached view.
        windowBounds.top -= windowInsets.getSystemWindowInsetTop();
        windowBounds.left -= windowInsets.getSystemWindowInsetLeft();
        windowBounds.bottom += windowInsets.getSystemWindowInsetBottom();
        windowBounds.right += windowInsets.getSystemWindowInsetRight();

        drawable.setBounds(windowBounds);

        TypedValue typedValue = new TypedValue();
        // The resource must hold a plain float. TypedValue.getFloat reads the raw data without
        // checking its type.
        attachedView.getResources().getValue(
                R.dimen.w2_launcher_clipping_mask_radius_scale,
                typedValue,
                /*resolveRefs=*/ true
        );
        float clipEndScale = typedValue.getFloat();
        drawable.start(
                colorIds,
                x,
                y,
                clipEndScale,
                animatedClipBoundsFrom,
                animDuration,
                animInitialDelay,
                onAnimationEnd,
                notificationId
        );
    }

    /**
     * Sets the {@code ProgressListener} on the drawable, replacing any previously set listener.
     *
     * @param progressListener the listener to set
     */
    public void setProgressListener(ProgressListener progressListener) {
        // Only one listener is kept, and each call replaces the previous one.
        drawable.setProgressListener(progressListener);
    }

    /** Progress listener of the launch transition, bound to a {@link StreamLayout}. */
    public static final class ProgressListener {

        public final StreamLayout layout;

        public ProgressListener(StreamLayout layout) {
            this.layout = layout;
        }

        /** Defers stream updates while the transition is strictly between 0 and 1. */
        public void onProgress(float progress) {
            layout.setDeferUpdates(progress > 0.0f && progress < 1.0f, "launch transition");
        }
    }
}
