package com.google.android.clockwork.home.view.ambient;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.AmbientStyleable;

/**
 * An {@code ImageView} that may be entered into ambient mode. When entered into
 * ambient mode, does the following:
 *
 *  - If an ambient drawable was specified in the view's attributes, replaces the view's
 *    drawable with it. Restores the original drawable on exit.
 *  - Clears all color filters and tints this view's entire drawable state white.
 *    Restores original color filter on exit.
 *
 * If this view is entered into low-bit ambient mode, anti-aliasing will be disabled in
 * the ambient drawable's current drawable if it is a {@code ShapeDrawable} or an
 * {@code UnreadDotDrawable}.
 */
public class AmbientableImageView extends ImageView implements AmbientableView {

    // If set, tells whether this view is in ambient mode.
    private boolean isAmbient;

    // If set while in ambient, tells whether the view should *not* enable anti-aliasing.
    private boolean isLowBitAmbient;

    // The saved image drawable, while in ambient.
    private Drawable savedImageDrawable;

    // The view's original color filter.
    // While not in ambient mode this is always set to null and should be ignored.
    private ColorFilter savedColorFilter;

    // The ambient drawable, or null if it was not set.
    private Drawable ambientDrawable;

    public AmbientableImageView(Context context) {
        this(context, null);
    }

    public AmbientableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmbientableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, AmbientStyleable.ATTRIBUTES, 0, 0);
        try {
            ambientDrawable = a.getDrawable(0);
        } finally {
            a.recycle();
        }
    }

    /**
     * Called when the device is entering ambient mode.
     *
     * Depending on which attributes are set in the view's definition, this method may replace
     * the view's drawable with the ambient drawable. It also replaces the view's color filter
     * with one that tints the view white. It also calls {@code enterAmbientMode} on an
     * {@code AmbientableShapeDrawable} background of the view.
     */
    @Override
    public final void enterAmbientMode(boolean isLowBitAmbient) {
        // A second entry would overwrite the saved filter with the ambient one.
        if (isAmbient) {
            return;
        }

        isAmbient = true;
        this.isLowBitAmbient = isLowBitAmbient;

        // Sets the ambient drawable, if we have one.
        if (ambientDrawable != null && getDrawable() != null) {
            // getCurrent returns the child a container drawable is showing, so only that child's
            // anti-aliasing changes.
            Drawable drawableForAntiAlias = ambientDrawable.getCurrent();

            if (drawableForAntiAlias instanceof ShapeDrawable) {
                ((ShapeDrawable) drawableForAntiAlias).getPaint()
                        .setAntiAlias(!isLowBitAmbient);
            } else if (drawableForAntiAlias instanceof UnreadDotDrawable) {
                ((UnreadDotDrawable) drawableForAntiAlias)
                        .setAntiAlias(!isLowBitAmbient);
            }
            // Bypasses the override so savedImageDrawable keeps the non-ambient drawable.
            super.setImageDrawable(ambientDrawable);
        }

        // Save the color filter, if we have one, and then replace it.
        savedColorFilter = getColorFilter();

        if (isLowBitAmbient) {
            // If we're in LowBit Ambient, use a ColorMatrix to handle the tinting so that
            // every pixel becomes either opaque white or fully transparent.
            float[] matrixArray = {
                0, 0, 0, 0, 255,
                0, 0, 0, 0, 255,
                0, 0, 0, 0, 255,
                0, 0, 0, 255, -32385
            };
            // RGB becomes the constant 255. Alpha becomes 255 * a - 32385, clamped to 0..255 with
            // a in 0..255. So a = 127 gives 0 and a = 128 gives 255, and the threshold sits at
            // half opacity.
            super.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(matrixArray)));
        } else {
            // Otherwise, use a PorterDuffColorFilter to set the view to overall white.
            super.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        }

        // If we have a {@code AmbientableShapeDrawable} as our background, enter ambient.
        Drawable background = getBackground();
        // Backgrounds of any other type are left unchanged.
        if (background instanceof AmbientableShapeDrawable) {
            ((AmbientableShapeDrawable) background).enterAmbientMode();
        }

        // Rebuilds the drawable state so onCreateDrawableState adds the ambient states.
        refreshDrawableState();
    }

    /**
     * Called when the device is exiting ambient mode.
     *
     * This restores all attributes to their original values before the device entered ambient
     * mode. It also restores the image drawable to its original value, and calls {@code
     * exitAmbientMode} on an {@code AmbientableShapeDrawable} background as necessary.
     */
    @Override
    public final void exitAmbientMode() {
        if (!isAmbient) {
            return;
        }

        isAmbient = false;
        isLowBitAmbient = false;

        // Restores the non-ambient drawable , if we have one.
        if (savedImageDrawable != null || ambientDrawable != null) {
            // Also runs when the image was cleared while ambient, so null replaces the ambient
            // drawable. When neither drawable exists, the shown drawable is left as it is.
            super.setImageDrawable(savedImageDrawable);
        }

        // Restores the color filter.
        super.setColorFilter(savedColorFilter);
        // A null saved filter means none was set, and restoring it removes the ambient filter.
        savedColorFilter = null;

        // If we have a {@code AmbientableShapeDrawable} as our background, exit ambient.
        Drawable background = getBackground();
        if (background instanceof AmbientableShapeDrawable) {
            ((AmbientableShapeDrawable) background).exitAmbientMode();
        }

        refreshDrawableState();
    }

    /**
     * Appends the ambient and low-bit ambient drawable states while in ambient mode.
     */
    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        if (isDuplicateParentStateEnabled()) {
            return super.onCreateDrawableState(extraSpace);
        }

        // One extra slot for each state merged below, as mergeDrawableStates needs room in the
        // array.
        extraSpace += (isAmbient ? 1 : 0);
        extraSpace += (isLowBitAmbient ? 1 : 0);
        final int[] drawableState = super.onCreateDrawableState(extraSpace);
        if (isAmbient) {
            mergeDrawableStates(drawableState, new int[]{2130968643});
        }

        if (isLowBitAmbient) {
            mergeDrawableStates(drawableState, new int[]{2130969214});
        }

        return drawableState;
    }

    /**
     * Sets a new drawable to be used in ambient mode. Accepts null to signal that we should not
     * change the image drawable while in ambient mode. Calling this method does not affect
     * the view until the view enters ambient mode (if currently in ambient mode, automatically
     * updates the view).
     */
    public final void setAmbientDrawable(Drawable ambientDrawable) {
        this.ambientDrawable = ambientDrawable;

        // Keep the ambient drawable at the same level as the current drawable.
        if (getDrawable() != null && this.ambientDrawable != null) {
            // Matching levels keeps a level-based ambient drawable on the same entry as the normal
            // image.
            this.ambientDrawable.setLevel(getDrawable().getLevel());
        }

        if (isAmbient) {
            // When already ambient, the new drawable is shown at once.
            if (ambientDrawable != null) {
                super.setImageDrawable(ambientDrawable);
            }

            // If we're now using no ambient drawable, restore the saved drawable.
            if (ambientDrawable == null && savedImageDrawable != null) {
                super.setImageDrawable(savedImageDrawable);
            }
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        if (!isAmbient) {
            super.setColorFilter(colorFilter);
            return;
        }

        // Stored only. The ambient filter stays until exitAmbientMode applies this one.
        savedColorFilter = colorFilter;
    }

    @Override
    public final void setImageDrawable(Drawable drawable) {
        // Always recorded as the non-ambient image. While ambient it is shown only after exit,
        // except that null also clears a shown ambient drawable.
        savedImageDrawable = drawable;

        if (!isAmbient) {
            super.setImageDrawable(drawable);
            return;
        }

        // If the image is cleared while ambient, actually set the {@code ImageView}'s drawable
        // to null.
        if (drawable == null) {
            super.setImageDrawable(null);
        }
    }

    @Override
    public final void setImageLevel(int level) {
        // Both drawables follow the level, so switching between them keeps the same level.
        if (savedImageDrawable != null) {
            savedImageDrawable.setLevel(level);
        }
        if (ambientDrawable != null) {
            ambientDrawable.setLevel(level);
        }
        super.setImageLevel(level);
    }

    @Override
    public final void setImageResource(int resId) {
        super.setImageResource(resId);
        // Route the loaded drawable through setImageDrawable so it is saved.
        setImageDrawable(getDrawable());
        if (isAmbient && ambientDrawable != null && savedImageDrawable != null) {
            super.setImageDrawable(ambientDrawable);
        }
    }
}
