package com.google.android.clockwork.home.view.ambient;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.widget.TextView;


/**
 * Variant of {@link AmbientableTextView} for baseline-aligned text
 * that also handles image spans.
 */
public class AmbientableBaselineTextView extends TextView implements AmbientableView {

    // If set, tells whether this view is in ambient mode.
    private boolean isAmbient;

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

    public AmbientableBaselineTextView(Context context) {
        super(context);
    }

    public AmbientableBaselineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmbientableBaselineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // and exitAmbientMode leaves the paint flags alone.
        if (isLowBitAmbient) {
            savedAntiAlias = (getPaintFlags() & Paint.ANTI_ALIAS_FLAG) != 0;
            setPaintFlags(getPaintFlags() & ~Paint.ANTI_ALIAS_FLAG);
        }

        CharSequence text = getText();
        if (text instanceof Spanned && hasColorSpans((Spanned) text)) {
            // Keeps an immutable copy of the colored text for exitAmbientMode, and the view shows a
            // recolored copy. Text without such spans is left as it is.
            savedText = TextUtils.stringOrSpannedString((Spanned) text);
            super.setText(applyAmbientSpans((Spanned) text));
        }

        savedTextColors = getTextColors();
        super.setTextColor(Color.WHITE);

        // This runs before isAmbient is set, so the overridden setter still reaches the view and
        // clears the tint. It does not store null as the value to restore.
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
    public final void exitAmbientMode() {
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

        // Null when the text had no color spans, or when plain text was set while ambient. In both
        // cases the shown text already needs no restoring.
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
     * Image spans count here because applyAmbientSpans tints them white.
     */
    private static boolean hasColorSpans(Spanned text) {
        return text.getSpans(0, text.length(), ForegroundColorSpan.class).length +
                text.getSpans(0, text.length(), BackgroundColorSpan.class).length +
                text.getSpans(0, text.length(), TextAppearanceSpan.class).length +
                text.getSpans(0, text.length(), ImageSpan.class).length >
                0;
    }

    /**
     * Appends the ambient and low-bit ambient drawable states while in ambient mode.
     */
    @Override
    protected final int[] onCreateDrawableState(int extraSpace) {
        // With duplicated parent state the parent's states are used as they are, so no ambient
        // states are added.
        if (isDuplicateParentStateEnabled()) {
            return super.onCreateDrawableState(extraSpace);
        }

        // Reserves one slot for each state merged below. mergeDrawableStates writes into the array
        // returned by super and needs that room.
        extraSpace += (isAmbient ? 1 : 0);
        extraSpace += (isLowBitAmbient ? 1 : 0);
        int[] drawableState = super.onCreateDrawableState(extraSpace);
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
     * the colors from its text appearance spans. Also tints all image spans white while keeping
     * the alpha channel of the image.
     */
    private SpannableString applyAmbientSpans(Spanned source) {
        SpannableString ambientText = new SpannableString(source);
        removeSpansOfClass(ambientText, ForegroundColorSpan.class);
        removeSpansOfClass(ambientText, BackgroundColorSpan.class);
        for (TextAppearanceSpan span : ambientText.getSpans(0, ambientText.length(),
                TextAppearanceSpan.class)) {
            // Keeps family, style and size but drops both colors, so the text falls back to the
            // white text color.
            TextAppearanceSpan ambientSpan = new TextAppearanceSpan(span.getFamily(),
                    span.getTextStyle(), span.getTextSize(), null, null);
            replaceSpan(ambientText, span, ambientSpan);
        }
        for (ImageSpan span : ambientText.getSpans(0, ambientText.length(), ImageSpan.class)) {
            Drawable drawable = span.getDrawable();

            Drawable ambientDrawable;
            // Tinting a fresh mutated copy keeps the white tint off other drawables that share
            // this constant state. Without a constant state, the span's own drawable is tinted.
            Drawable.ConstantState constantState = drawable.getConstantState();
            if (constantState != null) {
                ambientDrawable = constantState.newDrawable(getResources()).mutate();
            } else {
                ambientDrawable = drawable;
            }

            // ImageSpan sizes and draws with the drawable's bounds, and a new drawable starts with
            // empty bounds.
            ambientDrawable.setBounds(drawable.getBounds());
            ambientDrawable.setTintList(ColorStateList.valueOf(Color.WHITE));

            replaceSpan(ambientText, span,
                    new ImageSpan(ambientDrawable, span.getVerticalAlignment()));
        }
        return ambientText;
    }

    /**
     * spanClass must be a CharacterStyle subclass, or the array cast fails.
     */
    private static void removeSpansOfClass(Spannable text, Class spanClass) {
        for (CharacterStyle span : (CharacterStyle[]) text.getSpans(0, text.length(), spanClass)) {
            text.removeSpan(span);
        }
    }

    /**
     * The new span covers the same range with the same flags as the old one.
     */
    private static void replaceSpan(Spannable text, Object oldSpan, Object newSpan) {
        int start = text.getSpanStart(oldSpan);
        int end = text.getSpanEnd(oldSpan);
        int spanFlags = text.getSpanFlags(oldSpan);
        text.removeSpan(oldSpan);
        text.setSpan(newSpan, start, end, spanFlags);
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

        // Stored only. The view shows no compound tint until exitAmbientMode applies this value.
        savedCompoundTintList = tint;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (!isAmbient) {
            super.setText(text, type);
            return;
        }

        // Text set while ambient is recolored the same way as on entry. Plain text clears any
        // earlier saved text so exitAmbientMode does not bring it back.
        if (text instanceof Spanned && hasColorSpans((Spanned) text)) {
            savedText = (Spanned) text;
            super.setText(applyAmbientSpans((Spanned) text), type);
        } else {
            savedText = null;
            super.setText(text, type);
        }
    }

    @Override
    public final void setTextColor(int color) {
        // Routed through the ColorStateList overload so colors set while ambient are deferred in
        // one place.
        setTextColor(ColorStateList.valueOf(color));
    }

    @Override
    public final void setTextColor(ColorStateList colors) {
        if (!isAmbient) {
            super.setTextColor(colors);
            return;
        }

        // The view stays white, and this value replaces the one restored on exit.
        savedTextColors = colors;
    }
}
