/*
 * Text span that applies a fixed letter spacing to the paint for both drawing and measuring, so
 * the measured width matches the drawn glyphs.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    private final float spacing;

    public LetterSpacingSpan(float spacing) {
        this.spacing = spacing;
    }

    /**
     * The value goes straight to setLetterSpacing, which takes ems, not pixels.
     */
    private final void applySpacing(TextPaint textPaint) {
        textPaint.setLetterSpacing(spacing);
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        applySpacing(textPaint);
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        applySpacing(textPaint);
    }
}
