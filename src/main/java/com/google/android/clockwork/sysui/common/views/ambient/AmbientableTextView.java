package com.google.android.clockwork.sysui.common.views.ambient;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.AmbientModeListener;
import unnamed.SpanRemover;

/** A lightweight subclass of {@link TextView} that display burn-in safe text in ambient mode. */
public class AmbientableTextView extends TextView implements AmbientModeListener {
    /**
     * Ambient behavior matches AmbientableBaselineTextView, except image spans are left untouched.
     */
    private CharSequence savedText;
    private boolean ambientMode;
    private ColorStateList savedTextColors;
    private ColorStateList savedTintList;

    private boolean burnInProtection;
    private Boolean savedAntiAlias;

    @SuppressWarnings("unused")
    public AmbientableTextView(Context context) {
        super(context);
    }

    public AmbientableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmbientableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onAmbientModeChanged(boolean burnInProtection) {
        // Only the first call after an exit acts. A repeated call, even with a different
        // burnInProtection, is ignored until onAmbientExit.
        if (ambientMode) {
            return;
        }

        // Force the view to be non-anti-aliased in ambient mode. We save the prior anti-alias
        // setting so we can restore it when we exit ambient.
        if (burnInProtection) {
            savedAntiAlias = !((getPaintFlags() & Paint.ANTI_ALIAS_FLAG) == 0);
            setPaintFlags(getPaintFlags() & ~Paint.ANTI_ALIAS_FLAG);
        }

        // Strip the colors from the text's spans and save the old spannable text for later.
        CharSequence text = getText();
        if (text instanceof Spanned) {
            Spanned spannedText = (Spanned) text;
            if (hasColorSpans(spannedText)) {
                // Kept as an immutable copy so later edits to the shown Spannable cannot change
                // what is restored.
                savedText = TextUtils.stringOrSpannedString(spannedText);
                super.setText(ambientizeSpans(spannedText));
            }
        }

        // Save the current textColors for later and set all text to white in ambient mode.
        savedTextColors = getTextColors();
        // These setters run before ambientMode is set, so the overrides pass them straight to
        // TextView instead of storing them as saved values.
        super.setTextColor(Color.WHITE);

        savedTintList = getCompoundDrawableTintList();
        // Null the tint to make sure the compound drawables aren't white.
        setCompoundDrawableTintList(null);

        ambientMode = true;
        this.burnInProtection = burnInProtection;

        refreshDrawableState();
    }

    @Override
    public final void onAmbientExit() {
        if (!ambientMode) {
            return;
        }
        // Cleared before restoring because TextView's setText(CharSequence) dispatches to the
        // overridden setText. With ambientMode still true, the restored text would be ambientized
        // again.
        ambientMode = false;
        burnInProtection = false;

        // Restore the anti-alias setting to what it was when we entered ambient mode.
        if (savedAntiAlias != null) {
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

        if (ambientMode) {
            mergeDrawableStates(drawableState, new int[]{2130968663});
        }

        if (burnInProtection) {
            mergeDrawableStates(drawableState, new int[]{2130969731});
        }
        return drawableState;
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        // While in ambient, new text is shown ambientized and its original form is kept for
        // onAmbientExit. Text without color spans clears any earlier saved text.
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
        // Routed through the ColorStateList overload so ambient mode stores int colors too.
        setTextColor(ColorStateList.valueOf(color));
    }

    @Override
    public final void setTextColor(ColorStateList colors) {
        if (ambientMode) {
            savedTextColors = colors;
        } else {
            super.setTextColor(colors);
        }
    }

    @Override
    public final void setCompoundDrawableTintList(ColorStateList tint) {
        if (ambientMode) {
            savedTintList = tint;
        } else {
            super.setCompoundDrawableTintList(tint);
        }
    }

    private static boolean hasColorSpans(Spanned spanned) {
        return spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class).length
                + spanned.getSpans(0, spanned.length(), BackgroundColorSpan.class).length
                + spanned.getSpans(0, spanned.length(), TextAppearanceSpan.class).length
                > 0;
    }

    private static SpannableString ambientizeSpans(Spanned spannedText) {
        // Works on a copy so the source text, which may be restored later, keeps its spans.
        SpannableString ambientText = new SpannableString(spannedText);
        SpanRemover.removeSpans(ambientText, ForegroundColorSpan.class);
        SpanRemover.removeSpans(ambientText, BackgroundColorSpan.class);
        for (TextAppearanceSpan span :
                ambientText.getSpans(0, ambientText.length(), TextAppearanceSpan.class)) {
            // Keeps family, style and size but drops the text and link colors, so the white text
            // color applies.
            TextAppearanceSpan newSpan =
                    new TextAppearanceSpan(
                            span.getFamily(),
                            span.getTextStyle(),
                            span.getTextSize(),
                            null /* textColor */,
                            null /* linkTextColor */);
            int start = ambientText.getSpanStart(span);
            int end = ambientText.getSpanEnd(span);
            int flags = ambientText.getSpanFlags(span);
            // The new span reuses the old range and flags so layout is unchanged.
            ambientText.removeSpan(span);
            ambientText.setSpan(newSpan, start, end, flags);
        }
        return ambientText;
    }
}
