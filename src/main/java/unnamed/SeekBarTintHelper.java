/*
 * Reads styled attributes for a SeekBar, may set its thumb, and keeps a second drawable whose tint
 * list and tint mode come from the same attributes. loadFromAttributes reads the drawables first
 * and calls applyTint, then reads the tint mode and list and calls applyTint again so the values
 * just read take effect. applyTint mutates the drawable before tinting it and copies the seek
 * bar's drawable state into it.
 */
package unnamed;

import androidx.core.graphics.drawable.DrawableCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.TintTypedArray;

final class SeekBarTintHelper extends BaseTintHelper {
    public final SeekBar seekBar;
    /**
     * Replaced on each loadFromAttributes; while set, the seek bar is its callback.
     */
    public Drawable tintDrawable;
    private ColorStateList tintList;
    private PorterDuff.Mode tintMode;
    /**
     * These flags are set only when the attribute is present, so applyTint applies only what was
     * supplied, even a supplied null list.
     */
    private boolean hasTintList;
    private boolean hasTintMode;

    private final void applyTint() {
        Drawable d = this.tintDrawable;
        if (d != null && (this.hasTintList || this.hasTintMode)) {
            // mutate() gives the drawable state of its own, so tinting it does not change other
            // users of the same drawable.
            Drawable r = d.mutate();
            this.tintDrawable = r;
            if (this.hasTintList) {
                DrawableCompat.setTintList(r, this.tintList);
            }
            if (this.hasTintMode) {
                DrawableCompat.setTintMode(this.tintDrawable, this.tintMode);
            }
            // Copying the seek bar's drawable state lets a state-dependent tint resolve for the
            // current state.
            if (this.tintDrawable.isStateful()) {
                Drawable drawable = this.tintDrawable;
                SeekBar seekBar = this.seekBar;
                drawable.setState(seekBar.getDrawableState());
            }
        }
    }

    @Override
    public final void loadFromAttributes(AttributeSet set, int defStyleAttr) {
        super.loadFromAttributes(set, 2130970106);
        final SeekBar seekBar = this.seekBar;
        Context context = seekBar.getContext();
        final int[] styleable = fm.g;
        TintTypedArray delegate = TintTypedArray.obtainStyledAttributes(context, set, styleable, 2130970106, 0);
        SeekBar seekBar2 = this.seekBar;
        Context context2 = seekBar2.getContext();
        TypedArray typedArray = delegate.getWrappedTypeArray();
        ahv.n(seekBar2, context2, styleable, set, typedArray, 2130970106, 0);
        Drawable drawable = delegate.getDrawableIfKnown(0);
        if (drawable != null) {
            SeekBar seekBar3 = this.seekBar;
            seekBar3.setThumb(drawable);
        }

        Drawable drawable2 = delegate.getDrawable(1);
        Drawable drawable3 = this.tintDrawable;
        if (drawable3 != null) {
            // Detach the old drawable so it no longer asks the seek bar to redraw.
            drawable3.setCallback(null);
        }

        this.tintDrawable = drawable2;
        if (drawable2 != null) {
            drawable2.setCallback(this.seekBar);
            Drawable tickMark = this.tintDrawable;
            SeekBar seekBar4 = this.seekBar;
            aee.b(tickMark, ViewUtils2.c(seekBar4));
            if (tickMark.isStateful()) {
                SeekBar seekBar5 = this.seekBar;
                tickMark.setState(seekBar5.getDrawableState());
            }
            // Runs before the tint attributes below are read, so it uses whatever tint list and
            // mode were already held.
            applyTint();
        }

        this.seekBar.invalidate();
        // Index 3 is read as an int and converted to a PorterDuff mode, with the current tintMode
        // passed along.
        if (delegate.hasValue(3)) {
            PorterDuff.Mode porterDuffMode = AnimatorResources.toPorterDuffMode(delegate.getInt(3, -1), this.tintMode);
            this.tintMode = porterDuffMode;
            hasTintMode = true;
        }

        if (delegate.hasValue(2)) {
            ColorStateList colorStateList = delegate.getColorStateList(2);
            tintList = colorStateList;
            hasTintList = true;
        }

        // Recycled only after the last read from delegate.
        delegate.recycle();
        applyTint();
    }

    public SeekBarTintHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
        tintList = null;
        tintMode = null;
        hasTintList = false;
        hasTintMode = false;
    }
}
