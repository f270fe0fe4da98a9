/*
 * Abstract layout-based button that becomes checkable once grouped, either by attribute, by
 * setGrouped or by a CheckableGroupLayout parent. Subclasses call readAttributes, which builds
 * iconTint and backgroundTint from theme attributes and sets grouped before checked. setChecked
 * then refreshes the drawable state and notifies each registered listener. onCreateDrawableState
 * adds the checked state and a light-or-dark state derived from the background tint, so
 * state-aware resources follow both. Subclasses implement setStyle and must assign icon before
 * readAttributes runs.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class CheckableButton extends ConstraintLayout implements CheckableItem {
    /**
     * Must be assigned by the subclass before readAttributes, which sets its tint list.
     */
    public ImageView icon;
    /**
     * Only takes effect in performClick when the button is also grouped and enabled.
     */
    public boolean toggleOnClick;
    public boolean checked = false;
    protected boolean grouped;
    /**
     * Hash set: adding the same listener twice keeps one entry, and notification order is
     * unspecified.
     */
    private final Set listeners = new HashSet();
    private static final int[] stateChecked = {android.R.attr.state_checked};
    static final int[] stateEnabledUnchecked = {android.R.attr.state_enabled, -16842912};
    static final int[] stateEnabledChecked = {android.R.attr.state_enabled, android.R.attr.state_checked};
    static final int[] stateDisabled = {-16842910};
    private ColorStateList backgroundTint;
    private ColorStateList iconTint;
    protected ColorStateList defaultIconTint = null;
    protected ColorStateList defaultBackgroundTint;

    public CheckableButton(Context context) {
        this(context, null);
    }

    /**
     * Mutates before tinting so the tint stays off other views that share the same drawable; with
     * no background only the drawable state is refreshed.
     */
    protected void applyBackgroundTint(ColorStateList colorStateList) {
        Drawable background = getBackground();
        if (background != null) {
            background.mutate().setTintList(colorStateList);
        }
        refreshDrawableState();
    }

    @Override // android.view.ViewGroup, android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Being attached under a CheckableGroupLayout forces grouped on, and setGrouped keeps it
        // on while that parent remains.
        if (getParent() instanceof CheckableGroupLayout) {
            setGrouped(true);
        }
    }

    @Override // android.view.View
    public final int[] onCreateDrawableState(int i) {
        // Asks for two spare slots: one for the checked state and one for the light-or-dark state
        // added below.
        int[] onCreateDrawableState = super.onCreateDrawableState(i + 2);
        if (this.checked) {
            mergeDrawableStates(onCreateDrawableState, stateChecked);
        }
        ColorStateList colorStateList = this.backgroundTint;
        // A null tint yields 0, which over opaque black gives luminance 0 and the dark branch; a
        // half-transparent white lands on mid gray, luminance about 0.22, and is also dark.
        int colorForState = colorStateList == null ? 0 : colorStateList.getColorForState(onCreateDrawableState, 0);
        int i2 = WearColorUtils.defaultValue;
        double b = ColorUtils.calculateLuminance(ColorUtils.compositeColors(colorForState, -16777216));
        int length = onCreateDrawableState.length;
        int i3 = length - 1;
        int i4 = i3;
        // Finds the last non-zero slot, and the new state goes right after it. For [a, b, c, 0, 0]
        // i4 is 2 and the state lands at index 3; with no zero slot the array first grows by one,
        // and an all-zero array gets it at index 0.
        while (i4 >= 0 && onCreateDrawableState[i4] == 0) {
            i4--;
        }
        if (i4 == i3) {
            int[] iArr = new int[length + 1];
            System.arraycopy(onCreateDrawableState, 0, iArr, 0, length);
            onCreateDrawableState = iArr;
        }
        // Adds a positive or negative state depending on whether the background is light.
        onCreateDrawableState[i4 + 1] = b >= 0.5d ? 2130970224 : -2130970224;
        return onCreateDrawableState;
    }

    @Override // android.view.View
    public final boolean performClick() {
        // Toggles before super.performClick, so click listeners already see the new checked state.
        if (this.grouped && isEnabled() && this.toggleOnClick) {
            toggle();
        }
        return super.performClick();
    }

    @Override // android.view.View
    public void setBackground(Drawable drawable) {
        if (drawable != null) {
            // The mutate call keeps the SRC_ATOP mode off other users of a shared drawable; the
            // stored tint is reapplied because a new drawable lacks it.
            drawable.mutate().setTintMode(PorterDuff.Mode.SRC_ATOP);
        }
        super.setBackground(drawable);
        applyBackgroundTint(this.backgroundTint);
    }

    @Override // android.widget.Checkable
    public void setChecked(boolean z) {
        // An ungrouped button ignores every call, and a call with the current value neither
        // refreshes nor notifies.
        if (this.grouped && z != this.checked) {
            this.checked = z;
            refreshDrawableState();
            // Listeners run after the drawable state is refreshed, so they see the new visual
            // state.
            Iterator it = Collections.unmodifiableSet(this.listeners).iterator();
            while (it.hasNext()) {
                ((CheckedChangeListener) it.next()).onCheckedChanged(this, this.checked);
            }
        }
    }

    public CheckableButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 2130970565);
    }

    public CheckableButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The same color fills every state, so the default background does not change with checked
        // or enabled.
        int colorFromAttr = WearUtils.resolveColorAttribute(context, 2130968983);
        this.defaultBackgroundTint = createTintList(colorFromAttr, colorFromAttr);
        addOnCheckedChangeListener(new NoOpCheckedListener());
        ViewCompat.setAccessibilityDelegate(this, new CheckableAccessibilityDelegate(this));
    }

    /**
     * The first argument is the enabled-checked color; the second fills both enabled-unchecked and
     * disabled. Example: createTintList(blue, gray) gives blue when checked and gray when
     * unchecked or disabled.
     */
    public static ColorStateList createTintList(int i, int i2) {
        return new ColorStateList(new int[][]{stateEnabledUnchecked, stateEnabledChecked, stateDisabled}, new int[]{i2, i, i2});
    }

    /**
     * This helper and the next return the color for the matching spec, or 0 for a null list;
     * readAttributes uses them as fallbacks.
     */
    private static int defaultCheckedColor(ColorStateList colorStateList) {
        if (colorStateList == null) {
            return 0;
        }
        return colorStateList.getColorForState(stateEnabledChecked, 0);
    }

    private static int defaultUncheckedColor(ColorStateList colorStateList) {
        if (colorStateList == null) {
            return 0;
        }
        return colorStateList.getColorForState(stateEnabledUnchecked, 0);
    }

    /**
     * Used by CheckableAccessibilityDelegate for both events and node info.
     */
    public final String getWidgetClassName() {
        return (this.grouped ? CompoundButton.class : Button.class).getName();
    }

    protected final void readAttributes(AttributeSet attributeSet, int i) {
        // i is the default style attribute. Indexes below are positions in ButtonAttrs.baseAttrs,
        // and the array is recycled in finally even if a step throws.
        TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, ButtonAttrs.baseAttrs, i, 2132083876);
        try {
            // Any one of these four colors switches to explicit lists; a missing one falls back to
            // the matching color of the list chosen below.
            boolean hasCustomColors = obtainStyledAttributes.hasValue(4) || obtainStyledAttributes.hasValue(8) || obtainStyledAttributes.hasValue(3) || obtainStyledAttributes.hasValue(7);
            if (obtainStyledAttributes.hasValue(10)) {
                // setStyle runs before the defaults are read, so any change it makes to
                // defaultIconTint or defaultBackgroundTint becomes the fallback here.
                setStyle(obtainStyledAttributes.getResourceId(10, 0));
            }
            ColorStateList colorStateList5 = obtainStyledAttributes.getColorStateList(6);
            ColorStateList colorStateList6 = colorStateList5;
            if (colorStateList5 == null) {
                colorStateList6 = this.defaultIconTint;
            }
            this.iconTint = colorStateList6;
            ColorStateList colorStateList7 = obtainStyledAttributes.getColorStateList(5);
            ColorStateList colorStateList8 = colorStateList7;
            if (colorStateList7 == null) {
                colorStateList8 = this.defaultBackgroundTint;
            }
            this.backgroundTint = colorStateList8;
            // Explicit checked/unchecked colors replace the tint lists.
            if (hasCustomColors) {
                int color = obtainStyledAttributes.getColor(4, defaultCheckedColor(this.iconTint));
                int color2 = obtainStyledAttributes.getColor(8, defaultUncheckedColor(this.iconTint));
                ColorStateList colorStateList;
                // When both colors are 0 the icon tint is cleared. Example: only index 4 set to
                // blue, with no icon tint list, gives checked blue and unchecked 0, so a list is
                // still built.
                if (color == 0 && color2 == 0) {
                    colorStateList = null;
                } else {
                    colorStateList = createTintList(color, color2);
                }
                this.iconTint = colorStateList;
                // In this branch the background list is always rebuilt, even when both colors come
                // back 0.
                this.backgroundTint = createTintList(obtainStyledAttributes.getColor(3, defaultCheckedColor(this.backgroundTint)), obtainStyledAttributes.getColor(7, defaultUncheckedColor(this.backgroundTint)));
            }
            this.icon.setImageTintList(this.iconTint);
            applyBackgroundTint(this.backgroundTint);
            // The radius is truncated to whole pixels. It goes to the LayerDrawable layer with
            // this id, or to the background itself if that is a GradientDrawable; other drawables
            // keep their corners.
            int dimension = (int) obtainStyledAttributes.getDimension(9, 0.0f);
            Drawable background = getBackground();
            if (background instanceof LayerDrawable) {
                background = ((LayerDrawable) background).findDrawableByLayerId(16908288);
            }
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setCornerRadius(dimension);
            }
            setEnabled(obtainStyledAttributes.getBoolean(0, true));
            // grouped must be set before checked, because setChecked ignores the value while
            // ungrouped.
            setGrouped(obtainStyledAttributes.getBoolean(2, false));
            setChecked(obtainStyledAttributes.getBoolean(1, false));
            this.toggleOnClick = obtainStyledAttributes.getBoolean(12, false);
            setClipToOutline(true);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public final void setGrouped(boolean z) {
        // The parent check means passing false cannot ungroup a button that sits in a
        // CheckableGroupLayout.
        this.grouped = z | (getParent() instanceof CheckableGroupLayout);
        refreshDrawableState();
    }

    public abstract void setStyle(int i);

    @Override // android.view.View
    public final void setBackgroundColor(int i) {
        // Routes a plain color through the tint, so the background shape is kept and the color
        // holds in every state.
        setBackgroundTint(ColorStateList.valueOf(i));
    }

    public final void setBackgroundTint(ColorStateList colorStateList) {
        // Stored so that a later setBackground or drawable-state pass uses this list.
        this.backgroundTint = colorStateList;
        applyBackgroundTint(colorStateList);
        refreshDrawableState();
    }

    @Override // android.widget.Checkable
    public final void toggle() {
        // No effect while ungrouped, since setChecked ignores the call.
        setChecked(!this.checked);
    }

    public final void addOnCheckedChangeListener(CheckedChangeListener checkedChangeListener) {
        this.listeners.add(checkedChangeListener);
    }

    @Override // android.widget.Checkable
    public final boolean isChecked() {
        return this.checked;
    }
}
