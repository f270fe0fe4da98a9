/*
 * Shows a watch face preview image that fades in through one showingness value between 0 and 1,
 * with a placeholder drawable as background until the image is fully shown. setShowingness maps
 * that value onto a shared, lazily filled cache of saturation filters, the image alpha and the
 * elevation. At 0.95 or more it switches to the plain image at resting elevation with no
 * background. setPreview either animates showingness from 0 to 1 through an ObjectAnimator on the
 * SHOWINGNESS property or jumps straight to 1, and setPlaceholder resets the view to the empty
 * placeholder state.
 */
package com.google.android.clockwork.home.module.watchfacepicker.preview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Property;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.clockwork.home.common.math.MathUtil;

public class WatchFacePreviewView extends ImageView {

    public static final int INITIAL_SHOWINGNESS;

    private static final Property SHOWINGNESS;

    /** Cached saturation filters, one per tenth of saturation. */
    private static final ColorMatrixColorFilter[] SATURATION_FILTERS;

    /**
     * Elevation used once the preview is fully shown, and passed to the remap that sets elevation
     * while it is partly shown.
     */
    private final float restingElevation;

    public float showingness;

    /**
     * Stored so setShowingness can put it back as background whenever the value drops below 0.95.
     */
    private Drawable placeholder;

    private final ObjectAnimator showAnimator;

    static {
        INITIAL_SHOWINGNESS = 0;
        SHOWINGNESS = new ShowingnessProperty(Float.class, "showingness");
        SATURATION_FILTERS = new ColorMatrixColorFilter[10];
    }

    public WatchFacePreviewView(Context context) {
        this(context, null);
    }

    public WatchFacePreviewView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public WatchFacePreviewView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }

    public WatchFacePreviewView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.restingElevation = getResources().getDimension(2131166456);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, SHOWINGNESS, new float[]{0.0f});
        this.showAnimator = animator;
        animator.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_slow_in));
        // With auto-cancel, starting this animator cancels any other running animator with the
        // same target and property, so a new fade replaces an old one.
        animator.setAutoCancel(true);
    }

    public final void setPreview(Drawable drawable, boolean animate) {
        setImageDrawable(drawable);
        if (animate) {
            setShowingness(0.0f);
            this.showAnimator.setFloatValues(new float[]{1.0f});
            this.showAnimator.start();
            return;
        }
        // Cancel first so a fade still running cannot overwrite the jump to fully shown.
        this.showAnimator.cancel();
        setShowingness(1.0f);
    }

    public final void setShowingness(float value) {
        float clamped = MathUtil.clamp(value, 0.0f, 1.0f);
        // At 0.95 or above the fade counts as done: the filter is cleared, alpha is 255 and the
        // placeholder background is removed.
        if (clamped >= 0.95f) {
            this.showingness = clamped;
            clearColorFilter();
            setImageAlpha(255);
            setBackground(null);
            setElevation(this.restingElevation);
            return;
        }
        if (getBackground() != this.placeholder) {
            setBackground(this.placeholder);
        }
        this.showingness = clamped;
        float progress = MathUtil.remap$5134CHI68OKKC___0(0.95f, 0.0f, 0.75f, clamped);
        ColorMatrixColorFilter[] filters = SATURATION_FILTERS;
        int length = filters.length;
        int index = (int) (10.0f * progress);
        // Filters are built on first use and shared by every instance; index 3, for example, gets
        // saturation 0.3 and is reused by each later value that lands on it.
        if (filters[index] == null) {
            ColorMatrix colorMatrix = new ColorMatrix();
            ColorMatrixColorFilter[] cachedFilters = SATURATION_FILTERS;
            int cachedLength = cachedFilters.length;
            colorMatrix.setSaturation((float) index / 10.0f);
            cachedFilters[index] = new ColorMatrixColorFilter(colorMatrix);
        }
        setColorFilter(SATURATION_FILTERS[index]);
        // Alpha follows the same progress; 0.4 gives (int) 102.0 = 102.
        setImageAlpha((int) (progress * 255.0f));
        setElevation(MathUtil.remap$5134CHI68OKKC___0(this.restingElevation, 0.75f, 1.0f, clamped));
    }

    public final void setPlaceholder(Drawable drawable) {
        this.placeholder = drawable;
        setBackground(drawable);
        setImageDrawable(null);
        // Showingness 0 brings the placeholder back as background through setShowingness; the
        // cancel then stops any fade still heading to 1.
        setShowingness(0.0f);
        this.showAnimator.cancel();
    }
}
