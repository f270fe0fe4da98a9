/*
 * Presents a theme's font set as a typeface provider, returning its bold, medium and normal fonts
 * as they are; the font set is fixed at construction and read on each call.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesTheme;

final class FontSetTypefaces implements TypefaceProvider {
  private final ProtoTilesTheme.FontSet fontSet;

  public FontSetTypefaces(ProtoTilesTheme.FontSet fontSet) {
    this.fontSet = fontSet;
  }

  @Override
  public final Typeface getBoldTypeface() {
    return fontSet.getBoldFont();
  }

  @Override
  public final Typeface getMediumTypeface() {
    return fontSet.getMediumFont();
  }

  @Override
  public final Typeface getNormalTypeface() {
    return fontSet.getNormalFont();
  }
}
