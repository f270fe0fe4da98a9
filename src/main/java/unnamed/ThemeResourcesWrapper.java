/*
 * Adapts a renderer theme to the theme provider interface. The theme id comes from the theme's
 * fallback text appearance resource, and each typeface request wraps the font set for that variant
 * in a new FontSetTypefaces.
 */
package unnamed;

import android.content.res.Resources;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesTheme;

public final class ThemeResourcesWrapper implements ThemeProvider {
  private final ProtoTilesTheme theme;

  public ThemeResourcesWrapper(ProtoTilesTheme theme) {
    this.theme = theme;
  }

  @Override
  public final int getThemeId() {
    return this.theme.getFallbackTextAppearanceResId();
  }

  @Override
  public final Resources.Theme getTheme() {
    return this.theme.getTheme();
  }

  @Override
  public final TypefaceProvider getTypefaceSet(int fontVariantId) {
    return new FontSetTypefaces(this.theme.getFontSet(fontVariantId));
  }
}
