/*
 * A TextView that moves its padding so the first and last baselines sit at distances taken from
 * layout attributes, and that switches to white text without color spans in ambient mode. The
 * constructor reads those attributes once and adjusts line spacing and padding.
 * onAmbientModeChanged saves the text, text colors, compound drawable tint and, under burn-in
 * protection, the anti-alias flag, then shows the ambient versions; onAmbientExit restores and
 * clears them. While in ambient mode, the overridden setters store new values for exit instead of
 * showing them. The drawable state gains one entry for ambient mode and one for burn-in
 * protection.
 */
package com.google.android.clockwork.sysui.common.views.ambient;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.AmbientModeListener;
import unnamed.SpanRemover;
import unnamed.StyleableIds;

public class AmbientableBaselineTextView extends TextView implements AmbientModeListener {
    private CharSequence savedText;
    private boolean ambientMode;
    private ColorStateList savedTextColors;
    private ColorStateList savedTintList;

    private boolean burnInProtection;
    private Boolean savedAntiAlias;

    @SuppressWarnings("unused")
    public AmbientableBaselineTextView(Context context) {
        super(context);
    }

    public AmbientableBaselineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AmbientableBaselineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a =
                context.getTheme().obtainStyledAttributes(
                        attrs, StyleableIds.styleableAttrs, 0 /* defStyleAttr */, 0 /* defStyleRes */);
        // Each of the three attributes falls back to -1 when absent, and -1 disables the matching
        // adjustment below.
        int topPadding = a.getDimensionPixelSize(1, -1);
        int bottomPadding = a.getDimensionPixelSize(0, -1);
        int lineHeight = a.getDimensionPixelSize(2, -1);
        a.recycle();

        int paintLineHeight = getPaint().getFontMetricsInt(null /* fmi */);
        // Adds the gap between the wanted line height and the font's own line spacing, for example
        // 40 - 34 = 6 px extra per line.
        if (lineHeight >= 0 && lineHeight != paintLineHeight) {
            setLineSpacing(lineHeight - paintLineHeight, 1f /* mult */);
        }

        int halfLeading;
        int padScaledDescent;
        // Uses top and bottom when font padding is included, otherwise ascent and descent. Top and
        // ascent are negative, above the baseline.
        halfLeading = getPaint().getFontMetricsInt().top;
        padScaledDescent = getPaint().getFontMetricsInt().bottom;
        if (!getIncludeFontPadding()) {
            halfLeading = getPaint().getFontMetricsInt().ascent;
            padScaledDescent = getPaint().getFontMetricsInt().descent;
        }

        Resources r = getContext().getResources();
        // This is the ratio of density to scaledDensity, which differs from 1 when the user's font
        // scale is not 1. For example, 2 / 2.3 ≈ 0.87 turns a top of -40 into round(-34.8) = -35.
        float density = r.getDisplayMetrics().density / r.getDisplayMetrics().scaledDensity;
        if (density != 1f) {
            halfLeading = Math.round(halfLeading * density);
            padScaledDescent = Math.round(padScaledDescent * density);
        }

        boolean needsSetPadding = false;
        int top = getPaddingTop();
        int bottom = getPaddingBottom();

        // The padding is set so the baseline lands topPadding below the view's top edge. For
        // example, 48 + (-35) = 13 px of padding, and 13 + 35 = 48. It only applies when the
        // attribute exceeds the metric.
        if (topPadding > Math.abs(halfLeading)) {
            top = topPadding + halfLeading;
            needsSetPadding = true;
        }

        // Likewise, a bottomPadding of 20 with a descent of 9 gives 11 px of padding, so the last
        // baseline sits 20 px above the bottom edge.
        if (bottomPadding > Math.abs(padScaledDescent)) {
            bottom = bottomPadding - padScaledDescent;
            needsSetPadding = true;
        }

        if (needsSetPadding) {
            setPadding(getPaddingLeft(), top, getPaddingRight(), bottom);
        }
    }

    @Override
    public final void onAmbientModeChanged(boolean burnInProtection) {
        // Returning here keeps a second call from overwriting the saved values with the ambient
        // ones.
        if (ambientMode) {
            return;
        }

        // Force the view to be non-anti-aliased in ambient mode. We save the prior anti-alias
        // setting so we can restore it when we exit ambient.
        if (burnInProtection) {
            // The flag is saved only under burn-in protection. Otherwise savedAntiAlias stays null
            // and exit leaves the paint flags alone.
            savedAntiAlias = !((getPaintFlags() & Paint.ANTI_ALIAS_FLAG) == 0);
            setPaintFlags(getPaintFlags() & ~Paint.ANTI_ALIAS_FLAG);
        }

        // Strip the colors from the text's spans and save the old spannable text for later.
        CharSequence text = getText();
        if (text instanceof Spanned) {
            Spanned spannedText = (Spanned) text;
            if (hasColorSpans(spannedText)) {
                // The original text is kept only when there are color or image spans to strip.
                savedText = TextUtils.stringOrSpannedString(spannedText);
                super.setText(ambientizeSpans(spannedText));
            }
        }

        // Save the current textColors for later and set all text to white in ambient mode.
        savedTextColors = getTextColors();
        super.setTextColor(Color.WHITE);

        savedTintList = getCompoundDrawableTintList();
        // Null the tint to make sure the compound drawables aren't white.
        setCompoundDrawableTintList(null);

        // The flag is set only after the swaps above, because the overridden setters reached
        // through them would otherwise just store the values. For example, the null tint would
        // overwrite savedTintList instead of being applied.
        ambientMode = true;
        this.burnInProtection = burnInProtection;

        refreshDrawableState();
    }

    @Override
    public final void onAmbientExit() {
        if (!ambientMode) {
            return;
        }
        // The flags are cleared before restoring, so the overridden setters reached by the super
        // calls apply the saved values directly.
        ambientMode = false;
        burnInProtection = false;

        // Restore the anti-alias setting to what it was when we entered ambient mode.
        if (savedAntiAlias != null) {
            // Only turning the flag back on is needed, since it was cleared on entry.
            if (savedAntiAlias) {
                setPaintFlags(getPaintFlags() | Paint.ANTI_ALIAS_FLAG);
            }
            savedAntiAlias = null;
        }

        // Restore the old color spans on the text if we have them.
        if (savedText != null) {
            super.setText(savedText);
            savedText = null;
        }

        if (savedTextColors != null) {
            super.setTextColor(savedTextColors);
            savedTextColors = null;
        }

        if (savedTintList != null) {
            super.setCompoundDrawableTintList(savedTintList);
            savedTintList = null;
        }

        refreshDrawableState();
    }

    @Override
    protected final int[] onCreateDrawableState(int extraSpace) {
        // We don't need to let the parent add its state if we are a duplicate parent.
        if (isDuplicateParentStateEnabled()) {
            return super.onCreateDrawableState(extraSpace);
        }

        // Count the number of state bits we are going to add and call the parent constructor
        // with the correct value. 1 for ambientMode, 1 for burnInProtection, etc.
        final int[] drawableState =
                super.onCreateDrawableState(extraSpace + (ambientMode ? 1 : 0) + (burnInProtection ? 1 : 0));

        // mergeDrawableStates needs free slots, and the count passed above reserves one for each
        // state merged here. Ambient mode with burn-in protection reserves two.
        if (ambientMode) {
            mergeDrawableStates(drawableState, new int[]{2130968663});
        }

        if (burnInProtection) {
            mergeDrawableStates(drawableState, new int[]{2130969731});
        }
        return drawableState;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // In ambient mode, spanned text with color spans is kept raw for exit and shown stripped.
        // Any other text clears savedText, so exit does not bring back stale text.
        if (ambientMode) {
            if (text instanceof Spanned) {
                Spanned spannedText = (Spanned) text;
                if (hasColorSpans(spannedText)) {
                    // Save the raw text, mutate the spans and set the ambientized text.
                    savedText = spannedText;
                    super.setText(ambientizeSpans(spannedText), type);
                } else {
                    savedText = null;
                    super.setText(text, type);
                }
            } else {
                savedText = null;
                super.setText(text, type);
            }
        } else {
            super.setText(text, type);
        }
    }

    @Override
    public final void setTextColor(int color) {
        setTextColor(ColorStateList.valueOf(color));
    }

    @Override
    public final void setTextColor(ColorStateList colors) {
        // While in ambient mode the display stays white, and these colors are applied at exit.
        if (ambientMode) {
            savedTextColors = colors;
        } else {
            super.setTextColor(colors);
        }
    }

    @Override
    public final void setCompoundDrawableTintList(ColorStateList tint) {
        // While in ambient mode the tint stays null, and this one is applied at exit.
        if (ambientMode) {
            savedTintList = tint;
        } else {
            super.setCompoundDrawableTintList(tint);
        }
    }

    /**
     * The range and flags are copied so the replacement covers the same characters and behaves the
     * same when the text is edited.
     */
    private static void replaceSpan(Spannable s, Object oldSpan, Object newSpan) {
        int start = s.getSpanStart(oldSpan);
        int end = s.getSpanEnd(oldSpan);
        int flags = s.getSpanFlags(oldSpan);
        s.removeSpan(oldSpan);
        s.setSpan(newSpan, start, end, flags);
    }

    /**
     * Image spans count too, because ambientizeSpans tints them. A single span of any of the four
     * types is enough to return true.
     */
    private static boolean hasColorSpans(Spanned spanned) {
        return spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class).length
                + spanned.getSpans(0, spanned.length(), BackgroundColorSpan.class).length
                + spanned.getSpans(0, spanned.length(), TextAppearanceSpan.class).length
                + spanned.getSpans(0, spanned.length(), ImageSpan.class).length
                > 0;
    }

    /**
     * Works on a copy, so savedText keeps its original spans. The rebuilt TextAppearanceSpans keep
     * family, style and size but drop their colors, so the white text color applies.
     */
    private final SpannableString ambientizeSpans(Spanned spannedText) {
        SpannableString ambientText = new SpannableString(spannedText);
        SpanRemover.removeSpans(ambientText, ForegroundColorSpan.class);
        SpanRemover.removeSpans(ambientText, BackgroundColorSpan.class);
        for (TextAppearanceSpan span :
                ambientText.getSpans(0, ambientText.length(), TextAppearanceSpan.class)) {
            replaceSpan(
                    ambientText,
                    span,
                    new TextAppearanceSpan(
                            span.getFamily(),
                            span.getTextStyle(),
                            span.getTextSize(),
                            null /* textColor */,
                            null /* linkTextColor */));
        }
        ImageSpan[] spans = ambientText.getSpans(0, ambientText.length(), ImageSpan.class);
        for (ImageSpan span : spans) {
            Drawable original = span.getDrawable();
            Drawable.ConstantState cs = original.getConstantState();
            // A new, mutated drawable is created so the tint does not reach the drawable held by
            // the original span. When there is no constant state, the original itself gets tinted.
            Drawable d = cs != null ? cs.newDrawable(getResources()).mutate() : original;
            d.setBounds(original.getBounds());
            // Image spans are tinted opaque white to match the ambient text.
            d.setTintList(ColorStateList.valueOf(0xFFFFFFFF));
            replaceSpan(ambientText, span, new ImageSpan(d, span.getVerticalAlignment()));
        }
        return ambientText;
    }
}
