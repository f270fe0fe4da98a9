package com.google.android.clockwork.home.view.ambient;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.widget.TextView;


/**
 * A {@link android.widget.TextView} that may be entered into ambient mode.
 */
public class AmbientableTextView extends TextView implements AmbientableView {

    // If set, tells whether this view is in ambient mode.
    public boolean isAmbient;

    // If set while in ambient, tells whether the view should *not* enable anti-aliasing.
    private boolean isLowBitAmbient;

    // If set to true, anti-aliasing was originally enabled in this view's {@code Paint}. If
    // set to false, anti-aliasing was originally disabled. When {@code isAmbient} is false,
    // this is always set to null and should be ignored.
    private Boolean savedAntiAlias;

    // If {@code applyAmbientSpans} was called on this view while in ambient mode, saves the
    // original spanned CharSequence here before it was modified by {@code applyAmbientSpans}.
    // While not in ambient mode this is always set to null and should be ignored.
    private CharSequence savedText;

    // The view's original {@code ColorStateList}.
    // While not in ambient mode this is always set to null and should be ignored.
    private ColorStateList savedTextColors;

    // The view's original compound tint color.
    // While not in ambient mode this is always set to null and should be ignored.
    private ColorStateList savedCompoundTintList;

    public AmbientableTextView(Context context) {
        super(context);
    }

    public AmbientableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmbientableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called when the device is entering ambient mode.
     *
     * <p>This method disables anti-aliasing in low-bit ambient mode (if enabled in the view's
     * {@code Paint}) and replaces the colors in the view's text with white.
     */
    @Override
    public final void enterAmbientMode(boolean isLowBitAmbient) {
        // Repeated entries are ignored so the saved originals are never overwritten with ambient
        // values.
        if (isAmbient) {
            return;
        }

        // Anti-aliasing is changed only in low-bit ambient. Otherwise savedAntiAlias stays null
        // and exitAmbientMode leaves the flags alone.
        if (isLowBitAmbient) {
            savedAntiAlias = (getPaintFlags() & Paint.ANTI_ALIAS_FLAG) != 0;
            setPaintFlags(getPaintFlags() & ~Paint.ANTI_ALIAS_FLAG);
        }

        final CharSequence text = getText();
        if (text instanceof Spanned && hasColorSpans((Spanned) text)) {
            // Keeps an immutable copy of the colored text for exitAmbientMode. Text without color
            // spans is left as it is.
            savedText = TextUtils.stringOrSpannedString((Spanned) text);
            super.setText(applyAmbientSpans((Spanned) text));
        }

        savedTextColors = getTextColors();
        super.setTextColor(Color.WHITE);

        // This runs before isAmbient is set, so the overridden setter reaches the view and clears
        // the tint instead of storing null.
        savedCompoundTintList = getCompoundDrawableTintList();
        setCompoundDrawableTintList(null);

        // Set last so the calls above act on the view directly instead of being captured as values
        // to restore.
        isAmbient = true;
        this.isLowBitAmbient = isLowBitAmbient;
        refreshDrawableState();
    }

    /**
     * Called when the device is exiting ambient mode.
     *
     * <p>This restores all attributes to their original values before the device entered ambient
     * mode.
     */
    @Override
    public void exitAmbientMode() {
        if (!isAmbient) {
            return;
        }

        // Cleared first so the restore steps and refreshDrawableState see the view as non-ambient.
        isAmbient = false;
        isLowBitAmbient = false;

        // Only turns anti-aliasing back on. When it was originally off, the flag cleared on entry
        // is already correct.
        if (savedAntiAlias != null) {
            if (savedAntiAlias) {
                setPaintFlags(getPaintFlags() | Paint.ANTI_ALIAS_FLAG);
            }
            savedAntiAlias = null;
        }

        // Null when the text had no color spans, or when plain text was set while ambient.
        if (savedText != null) {
            super.setText(savedText);
            savedText = null;
        }

        if (savedTextColors != null) {
            super.setTextColor(savedTextColors);
            savedTextColors = null;
        }

        if (savedCompoundTintList != null) {
            super.setCompoundDrawableTintList(savedCompoundTintList);
            savedCompoundTintList = null;
        }

        refreshDrawableState();
    }

    /**
     * Only these span types carry colors that applyAmbientSpans changes.
     */
    private static boolean hasColorSpans(final Spanned text) {
        return text.getSpans(0, text.length(), ForegroundColorSpan.class).length +
            text.getSpans(0, text.length(), BackgroundColorSpan.class).length +
            text.getSpans(0, text.length(), TextAppearanceSpan.class).length > 0;
    }

    /**
     * Appends the ambient and low-bit ambient drawable states while in ambient mode.
     */
    @Override
    protected final int[] onCreateDrawableState(int extraSpace) {
        if (isDuplicateParentStateEnabled()) {
            return super.onCreateDrawableState(extraSpace);
        }

        // Reserves one slot for each state merged below. mergeDrawableStates writes into the array
        // from super.
        extraSpace += (isAmbient ? 1 : 0);
        extraSpace += (isLowBitAmbient ? 1 : 0);
        final int[] drawableState = super.onCreateDrawableState(extraSpace);
        if (isAmbient) {
            mergeDrawableStates(drawableState, new int[]{2130968643});
        }
        if (isLowBitAmbient) {
            mergeDrawableStates(drawableState, new int[]{2130969214});
        }
        return drawableState;
    }

    /**
     * Removes all foreground color and background color spans from the CharSequence and strips
     * the colors from its text appearance spans.
     */
    private static SpannableString applyAmbientSpans(final Spanned source) {
        final SpannableString ambientText = new SpannableString(source);
        removeSpansOfClass(ambientText, ForegroundColorSpan.class);
        removeSpansOfClass(ambientText, BackgroundColorSpan.class);
        for (final TextAppearanceSpan span :
                ambientText.getSpans(0, ambientText.length(), TextAppearanceSpan.class)) {
            // Keeps family, style and size but drops both colors, so the white text color applies.
            final TextAppearanceSpan ambientSpan = new TextAppearanceSpan(span.getFamily(),
                    span.getTextStyle(), span.getTextSize(), null, null);
            // The new span covers the same range with the same flags as the old one.
            final int start = ambientText.getSpanStart(span);
            final int end = ambientText.getSpanEnd(span);
            final int spanFlags = ambientText.getSpanFlags(span);
            ambientText.removeSpan(span);
            ambientText.setSpan(ambientSpan, start, end, spanFlags);
        }

        return ambientText;
    }

    /**
     * spanClass must be a CharacterStyle subclass, or the array cast fails.
     */
    private static void removeSpansOfClass(final Spannable text, final Class spanClass) {
        for (final CharacterStyle span :
                (CharacterStyle[]) text.getSpans(0, text.length(), spanClass)) {
            text.removeSpan(span);
        }
    }

    /**
     * When in ambient mode, saves {@code tint} to be applied on exiting ambient mode instead of
     * applying it to the view.
     */
    @Override
    public final void setCompoundDrawableTintList(ColorStateList tint) {
        if (!isAmbient) {
            super.setCompoundDrawableTintList(tint);
            return;
        }

        // Stored only. It is applied to the view by exitAmbientMode.
        savedCompoundTintList = tint;
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        if (!isAmbient) {
            super.setText(text, type);
            return;
        }

        // Text set while ambient is recolored as on entry. Plain text clears any earlier saved
        // text so exitAmbientMode does not bring it back.
        if (text instanceof Spanned && hasColorSpans((Spanned) text)) {
            savedText = (Spanned) text;
            super.setText(applyAmbientSpans((Spanned) text), type);
        } else {
            savedText = null;
            super.setText(text, type);
        }
    }

    @Override
    public final void setTextColor(final int color) {
        // Routed through the ColorStateList overload so colors set while ambient are deferred in
        // one place.
        setTextColor(ColorStateList.valueOf(color));
    }

    @Override
    public final void setTextColor(final ColorStateList colors) {
        if (!isAmbient) {
            super.setTextColor(colors);
            return;
        }

        // The view stays white, and this value replaces the one restored on exit.
        savedTextColors = colors;
    }
}
