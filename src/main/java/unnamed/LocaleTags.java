/*
 * Builds a language tag from a locale canonicalized through LocaleSupport.
 */
package unnamed;

import java.util.Locale;

public final class LocaleTags {
    public static String getLanguageTag(Locale locale) {
        return LocaleSupport.toLanguageTag(LocaleSupport.toLocaleList(LocaleSupport.canonicalize(locale)));
    }
}
