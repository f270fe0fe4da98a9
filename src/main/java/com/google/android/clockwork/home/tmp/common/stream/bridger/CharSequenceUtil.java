package com.google.android.clockwork.home.tmp.common.stream.bridger;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

/** Helpers for converting and cleaning up notification text. */
public final class CharSequenceUtil {
    /** Removes all foreground and background color spans from the input CharSequence. */
    public static CharSequence stripColorSpans(CharSequence text) {
        // A null input also lands here and is returned as null. A plain String comes back as the
        // same instance.
        if (!(text instanceof Spanned)) {
            // Not a Spanned, no color spans to strip.
            return text;
        }

        // Use a SpannableStringBuilder to edit the text and spans.
        SpannableStringBuilder strippedText = new SpannableStringBuilder(text);

        // Remove instances of ForegroundColorSpan.
        ForegroundColorSpan[] foregroundColorSpans =
                strippedText.getSpans(0, strippedText.length(), ForegroundColorSpan.class);
        // getSpans returns an array, so removing spans while looping over it is fine.
        for (ForegroundColorSpan span : foregroundColorSpans) {
            strippedText.removeSpan(span);
        }

        // Remove instances of BackgroundColorSpan.
        BackgroundColorSpan[] backgroundColorSpans =
                strippedText.getSpans(0, strippedText.length(), BackgroundColorSpan.class);
        for (BackgroundColorSpan span : backgroundColorSpans) {
            strippedText.removeSpan(span);
        }

        return strippedText;
    }

    /** Converts a string of HTML escaped text into CharSequence with styles. */
    public static CharSequence htmlToCharSequence(String htmlEscapedText) {
        // Null in gives null out, not an empty sequence.
        if (htmlEscapedText == null) {
            return null;
        }
        CharSequence charSequence = Html.fromHtml(htmlEscapedText);

        // Strip off all trailing white space characters and if any characters are actually
        // removed, create a new CharSequence with the trailing whitespace removed.
        if (!TextUtils.isEmpty(charSequence)) {
            int length = charSequence.length();
            // Only trailing whitespace is trimmed and leading whitespace is kept. For example, "Hi
            // \n\n" has length 5 and becomes "Hi" with length 2. All-whitespace input ends as an
            // empty sequence.
            while (length > 0 && Character.isWhitespace(charSequence.charAt(length - 1))) {
                --length;
            }
            // subSequence is only taken when something was trimmed, so untouched text keeps its
            // original object.
            if (length < charSequence.length()) {
                charSequence = charSequence.subSequence(0, length);
            }
        }

        return charSequence;
    }
}
