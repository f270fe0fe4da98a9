/*
 * Supplies a theme id, a Resources.Theme, and typefaces for each font value.
 */
package unnamed;

import android.content.res.Resources;

public interface ThemeProvider {
    int getThemeId();
    Resources.Theme getTheme();
    TypefaceProvider getTypefaceSet(int semanticFont);
}
