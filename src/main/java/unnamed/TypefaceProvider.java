package unnamed;

import android.graphics.Typeface;

/**
 * The typefaces of one font set, by weight.
 */
public interface TypefaceProvider {
    Typeface getBoldTypeface();

    Typeface getMediumTypeface();

    Typeface getNormalTypeface();
}
