package unnamed;

import android.content.res.Resources;

public interface ThemeProvider {
    int getThemeId();
    Resources.Theme getTheme();
    TypefaceSet getTypefaceSet(int semanticFont);
}
