package com.google.android.clockwork.sysui.common.views.ambient;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.android.clockwork.home.view.ambient.UnreadDotDrawable;

import unnamed.AmbientModeListener;
import unnamed.StyleableIds;

/** A lightweight subclass of {@link ImageView} that can display a secondary image in ambient mode. */
public class AmbientableImageView extends ImageView implements AmbientModeListener {
    /**
     * Holds the last drawable passed to setImageDrawable, which onAmbientExit restores.
     */
    private Drawable savedImageDrawable;
    private Drawable ambientDrawable;

    private boolean ambientMode;
    private boolean burnInProtection;

    private ColorFilter savedColorFilter;

    public AmbientableImageView(final Context context) {
        this(context, null, 0);
    }

    public AmbientableImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmbientableImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a =
                context.getTheme().obtainStyledAttributes(attrs, StyleableIds.previewAttrs, 0 /* defStyleAttr */, 0 /* defStyleRes */);
        try {
            ambientDrawable = a.getDrawable(0);
        } finally {
            a.recycle();
        }
    }

    @Override
    public final void onAmbientModeChanged(final boolean burnInProtection) {
        if (ambientMode) {
            return;
        }

        ambientMode = true;
        this.burnInProtection = burnInProtection;

        // The ambient image is swapped in only when a regular image is shown, so an empty view
        // stays empty.
        if (ambientDrawable != null && getDrawable() != null) {
            // For container drawables only the current child has its anti-aliasing changed.
            Drawable drawable = ambientDrawable.getCurrent();
            if (drawable instanceof ShapeDrawable) {
                // Set the ambientDrawable to be non-anti-aliased if we're in burn in
                ((ShapeDrawable) drawable).getPaint().setAntiAlias(!burnInProtection);
            } else if (drawable instanceof UnreadDotDrawable) {
                // Turn off anti-aliasing on the unread dot in ambient, too
                ((UnreadDotDrawable) drawable).setAntiAlias(!burnInProtection);
            }
            super.setImageDrawable(ambientDrawable);
        }

        savedColorFilter = getColorFilter();

        // The matrix sets RGB to 255 and alpha to 255 * a - 32385 = 255 * (a - 127), clamped to
        // 0..255. An alpha of 127 or less becomes 0, and 128 or more becomes 255.
        if (burnInProtection) {
            // Paint white, and map alpha to fully opaque or fully transparent.
            super.setColorFilter(
                    new ColorMatrixColorFilter(
                            new ColorMatrix(
                                    new float[]{
                                            0, 0, 0, 0, 0xff,
                                            0, 0, 0, 0, 0xff,
                                            0, 0, 0, 0, 0xff,
                                            0, 0, 0, 0xff, -32385
                                    })));
        } else {
            // SRC_IN keeps the drawable's alpha and paints every visible pixel white.
            super.setColorFilter(new PorterDuffColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN));
        }
        Drawable background = getBackground();
        if (background instanceof AmbientableShapeDrawable) {
            ((AmbientableShapeDrawable) background).enterAmbientMode();
        }

        refreshDrawableState();
    }

    @Override
    public final void onAmbientExit() {
        if (!ambientMode) {
            return;
        }

        ambientMode = false;
        burnInProtection = false;
        // If neither drawable exists, the image was never swapped and is left as it is.
        if (savedImageDrawable != null || ambientDrawable != null) {
            // Restore the saved drawable.
            super.setImageDrawable(savedImageDrawable);
        }
        // Restored even when null, which removes the white filter.
        super.setColorFilter(savedColorFilter);
        savedColorFilter = null;

        Drawable background = getBackground();
        if (background instanceof AmbientableShapeDrawable) {
            ((AmbientableShapeDrawable) background).exitAmbientMode();
        }

        refreshDrawableState();
    }

    /**
     * Sets the ambient drawable to show when entering ambient. Pass null to prevent this.
     *
     * @param drawable The ambient drawable to show when the view is in ambient mode.
     */
    public final void setAmbientDrawable(final Drawable drawable) {
        this.ambientDrawable = drawable;
        // The ambient drawable takes the current image's level so swapping does not change the
        // displayed level.
        if (getDrawable() != null && ambientDrawable != null) {
            ambientDrawable.setLevel(getDrawable().getLevel());
        }

        if (ambientMode) {
            if (drawable != null) {
                super.setImageDrawable(drawable);
            }

            // If we are in ambient mode and we're swapping out a real ambientDrawable for null,
            // we can just swap in the saved drawable.
            if (drawable == null && savedImageDrawable != null) {
                super.setImageDrawable(savedImageDrawable);
            }
        }
    }

    @Override
    public final int[] onCreateDrawableState(final int extraSpace) {
        // We don't need to let the parent add its state if we are a duplicate parent.
        if (isDuplicateParentStateEnabled()) {
            return super.onCreateDrawableState(extraSpace);
        }

        // Count the number of state bits we are going to add and call the parent constructor
        // with the correct value. 1 for ambientMode, 1 for burnInProtection, etc.
        final int[] drawableState =
                super.onCreateDrawableState(extraSpace + (ambientMode ? 1 : 0) + (burnInProtection ? 1 : 0));
        if (ambientMode) {
            mergeDrawableStates(drawableState, new int[]{2130968663});
        }
        if (burnInProtection) {
            mergeDrawableStates(drawableState, new int[]{2130969731});
        }
        return drawableState;
    }

    @Override
    public final void setImageDrawable(final Drawable drawable) {
        // Always save our drawable. If we're in ambient mode, don't update the ImageView with it.
        savedImageDrawable = drawable;
        // Without an ambient drawable, a non-null drawable set during ambient stays hidden until
        // exit.
        if (!ambientMode) {
            super.setImageDrawable(drawable);
        } else if (drawable == null) {
            // No image any more, so clear the shown drawable too.
            super.setImageDrawable(null);
        }
    }

    @Override
    public final void setImageResource(final int resId) {
        super.setImageResource(resId);
        // Call the overridden setImageDrawable so it saves away the drawable in case we
        // are in ambient mode.
        setImageDrawable(getDrawable());
        if (ambientMode && ambientDrawable != null && savedImageDrawable != null) {
            super.setImageDrawable(ambientDrawable);
        }
    }

    @Override
    public final void setImageLevel(final int level) {
        // Propagate the new level to our drawables.
        if (savedImageDrawable != null) {
            savedImageDrawable.setLevel(level);
        }
        if (ambientDrawable != null) {
            ambientDrawable.setLevel(level);
        }
        super.setImageLevel(level);
    }

    @Override
    public final void setColorFilter(final ColorFilter cf) {
        // If we are in ambient mode, save color filter and don't set it on the drawable. Exiting
        // ambient mode will set the saved color filter.
        if (ambientMode) {
            savedColorFilter = cf;
        } else {
            super.setColorFilter(cf);
        }
    }
}
