/*
 * Supplies regular, bold and italic Typeface variants from one object.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceSet {
    Typeface getRegularTypeface();
    Typeface getBoldTypeface();
    Typeface getItalicTypeface();
}
