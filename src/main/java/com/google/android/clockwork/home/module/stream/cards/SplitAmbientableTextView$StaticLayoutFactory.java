/*
 * Keeps the paint, width and spacing settings that SplitAmbientableTextView fills in before each
 * rebuild, and builds left-aligned StaticLayouts of any text with them.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

final class SplitAmbientableTextView$StaticLayoutFactory {

    public TextPaint paint;
    public int width;
    public float spacingMultiplier;
    public float spacingExtra;
    public boolean fontPadding;

    final StaticLayout createLayout(CharSequence sequence) {
        return new StaticLayout(sequence, paint, width,
                Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingExtra,
                fontPadding);
    }

}
