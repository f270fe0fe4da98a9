/*
 * SeekBar that stamps a tick drawable at every step position after the normal bar is drawn.
 * SeekBarTintHelper loads that drawable from attributes and holds it as tintDrawable. The
 * overrides keep the tick's drawable state in step with the bar, and onDraw spaces the ticks
 * evenly along the padded track.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public final class TickSeekBar extends SeekBar {
    private final SeekBarTintHelper tickHelper;

    public TickSeekBar(Context c, AttributeSet attrs) {
        super(c, attrs, 2130970106);
        ThemeChecker.checkTheme(this, this.getContext());

        tickHelper = new SeekBarTintHelper(this);
        // Uses the same constant that the super call passes as defStyleAttr, so the helper reads
        // from the same default style.
        tickHelper.loadFromAttributes(attrs, 2130970106);
    }

    @Override
    protected final void drawableStateChanged() {
        super.drawableStateChanged();

        SeekBarTintHelper helper = this.tickHelper;
        Drawable drawable = helper.tintDrawable;

        if (drawable == null) return;
        if (!drawable.isStateful()) return;
        // Redraws only when setState reports that the tick's appearance changed.
        if (!drawable.setState(helper.seekBar.getDrawableState())) return;
        helper.seekBar.invalidateDrawable(drawable);
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();

        SeekBarTintHelper helper = this.tickHelper;
        Drawable drawable = helper.tintDrawable;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    @Override
    protected final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        SeekBarTintHelper helper = this.tickHelper;
        Drawable drawable = helper.tintDrawable;
        if (drawable == null) return;

        int max = helper.seekBar.getMax();
        if (max <= 1) return;

        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // A negative intrinsic size, as reported by drawables without one, falls back to a
        // half-extent of 1; a width of 9 gives bounds -4 to 4.
        int halfW = w >= 0 ? w >> 1 : 1;
        int halfH = h >= 0 ? h >> 1 : 1;

        drawable.setBounds(-halfW, -halfH, halfW, halfH);
        // Track width divided by max: a width of 300 with padding of 10 and 10 and max 4 gives a
        // spacing of 70, so five ticks land at x 10, 80, 150, 220 and 290.
        float spacing = (float) (helper.seekBar.getWidth() - helper.seekBar.getPaddingLeft() - helper.seekBar.getPaddingRight()) / (float) max;
        int count = canvas.save();
        canvas.translate(helper.seekBar.getPaddingLeft(), helper.seekBar.getHeight() / 2);

        // One tick mark per step, including both ends.
        for (int i = 0; i <= max; ++i) {
            drawable.draw(canvas);
            canvas.translate(spacing, 0.0F);
        }

        canvas.restoreToCount(count);
    }
}
