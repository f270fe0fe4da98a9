package com.google.android.clockwork.sysui.common.views.ambient;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

import unnamed.AmbientModeListener;
import unnamed.StyleableIds;

/**
 * A lightweight subclass of {@link ImageButton} that can display a secondary image in ambient
 * mode.
 */
public class AmbientableImageButton extends ImageButton implements AmbientModeListener {
    /**
     * Holds the last drawable passed to setImageDrawable, which onAmbientExit restores.
     */
    private Drawable savedImageDrawable;
    private Drawable ambientDrawable;

    private boolean ambientMode;
    private boolean burnInProtection;

    private ColorFilter savedColorFilter;

    public AmbientableImageButton(Context context) {
        this(context, null, 0);
    }

    public AmbientableImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmbientableImageButton(Context context, AttributeSet attrs, int defStyle) {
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
    public final void onAmbientModeChanged(boolean burnInProtection) {
        if (ambientMode) {
            return;
        }

        ambientMode = true;
        this.burnInProtection = burnInProtection;
        // Records the image shown, however it was set, as the one to restore on exit.
        savedImageDrawable = getDrawable();

        // The ambient image is swapped in only when a regular image is shown, so an empty button
        // stays empty.
        if (ambientDrawable != null && getDrawable() != null) {
            // For container drawables only the current child has its anti-aliasing changed.
            Drawable drawable = ambientDrawable.getCurrent();
            if (drawable instanceof ShapeDrawable) {
                // Set the ambientDrawable to be non-anti-aliased if we're in burn in
                ((ShapeDrawable) drawable).getPaint().setAntiAlias(!burnInProtection);
            }
            super.setImageDrawable(ambientDrawable);
        }

        savedColorFilter = getColorFilter();
        // ambientMode is already true, so super is called directly; the overridden setter would
        // only store this filter.
        super.setColorFilter(new PorterDuffColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN));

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
    public final void setAmbientDrawable(Drawable drawable) {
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
    public final int[] onCreateDrawableState(int extraSpace) {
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
    public final void setImageDrawable(Drawable drawable) {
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
    public final void setImageResource(int resId) {
        // Route through setImageDrawable so the image is saved and ambient mode is respected.
        setImageDrawable(resId == 0 ? null : getContext().getDrawable(resId));
    }

    @Override
    public final void setImageLevel(int level) {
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
    public final void setColorFilter(ColorFilter cf) {
        // If we are in ambient mode, save color filter and don't set it on the drawable. Exiting
        // ambient mode will set the saved color filter.
        if (ambientMode) {
            savedColorFilter = cf;
        } else {
            super.setColorFilter(cf);
        }
    }
}
