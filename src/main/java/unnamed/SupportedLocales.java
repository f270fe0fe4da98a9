/*
 * Fixed list of three locales: simplified Chinese, UK English and US English.
 */
package unnamed;

import java.util.Locale;

public final class SupportedLocales {
    public static final Locale[] SUPPORTED_LOCALES = new Locale[]{
        Locale.SIMPLIFIED_CHINESE,
        Locale.UK,
        Locale.US
    };
}
