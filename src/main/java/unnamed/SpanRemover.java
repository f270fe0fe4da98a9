/*
 * Strips every span of a given class over the whole text; the class must be a CharacterStyle
 * subtype or the array cast fails.
 */
package unnamed;

import android.text.Spannable;
import android.text.style.CharacterStyle;

public final class SpanRemover {

    /**
     * Removes all spans of the given type.
     */
    public static void removeSpans(Spannable spannable, Class type) {
        CharacterStyle[] spans = (CharacterStyle[]) spannable.getSpans(0, spannable.length(), type);
        for (CharacterStyle span : spans) {
            spannable.removeSpan(span);
        }
    }
}
