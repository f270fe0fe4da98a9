/*
 * Builds two color state lists from the spinner's tint once, in the constructor, and getView uses
 * them to highlight only the row whose text equals the spinner's current text. pressedColors
 * exists whenever spinner.tintList is set. hoverColors also needs a non-zero tintColor. With both,
 * the row gets a RippleDrawable over a tinted ColorDrawable; otherwise it gets a plain
 * ColorDrawable.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;

import androidx.core.graphics.drawable.DrawableCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * ArrayAdapter that gives the item matching the spinner's current text a tinted background,
 * wrapped in a ripple when pressed colors are available.
 */
final class RippleMenuAdapter extends ArrayAdapter<String> {

    private static final int[] PRESSED_STATE_SET = { android.R.attr.state_pressed };
    final DropdownSpinner spinner;
    private final ColorStateList hoverColors;
    private final ColorStateList pressedColors;

    public RippleMenuAdapter(DropdownSpinner dropdownSpinner, Context context, int resource, String[] items) {
        super(context, resource, items);
        this.spinner = dropdownSpinner;
        ColorStateList colorStateList = null;
        // The pressed list holds the tint list's pressed color while pressed, and transparent (0)
        // in every other state.
        if (!hasColorList()) {
            this.pressedColors = null;
        } else {
            int pressedColor = spinner.tintList.getColorForState(PRESSED_STATE_SET, 0);
            this.pressedColors = new ColorStateList(new int[][]{PRESSED_STATE_SET, new int[0]},
                new int[]{pressedColor, 0});
        }
        if (isTintEnabled() && hasColorList()) {
            int selectedColor = spinner.tintList.getColorForState(
                new int[]{android.R.attr.state_selected, -android.R.attr.state_pressed},
                0);
            int hoveredColor = spinner.tintList.getColorForState(
                new int[]{android.R.attr.state_hovered, -android.R.attr.state_pressed},
                0);
            // Each state color is composited over tintColor, so a fully transparent state color
            // yields tintColor itself. tintColor is also the fallback for all other states.
            int selectedBlend = ColorUtils.compositeColors(selectedColor, spinner.tintColor);
            int hoveredBlend = ColorUtils.compositeColors(hoveredColor, spinner.tintColor);
            colorStateList = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_selected, -android.R.attr.state_pressed},
                new int[]{android.R.attr.state_hovered, -android.R.attr.state_pressed}, new int[0]},
                new int[]{selectedBlend, hoveredBlend, spinner.tintColor});
        }
        this.hoverColors = colorStateList;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Drawable drawable = null;
        View view = super.getView(position, convertView, parent);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Uses an exact text match through contentEquals; a tintColor of 0 turns highlighting
            // off entirely.
            if (spinner.getText().toString().contentEquals(textView.getText()) && isTintEnabled()) {
                ColorDrawable colorDrawable = new ColorDrawable(spinner.tintColor);
                // In this branch tintColor is non-zero, so whenever pressedColors exists,
                // hoverColors was built too.
                if (this.pressedColors != null) {
                    DrawableCompat.setTintList(colorDrawable, this.hoverColors);
                    drawable = new RippleDrawable(this.pressedColors, colorDrawable, null);
                } else {
                    drawable = colorDrawable;
                }
            }
            // Rows that don't match pass a null drawable here.
            ahe.m(textView, drawable);
        }
        return view;
    }

    private final boolean hasColorList() {
        return spinner.tintList != null;
    }

    private final boolean isTintEnabled() {
        return spinner.tintColor != 0;
    }
}
