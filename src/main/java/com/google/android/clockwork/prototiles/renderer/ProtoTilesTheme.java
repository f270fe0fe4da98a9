package com.google.android.clockwork.prototiles.renderer;

import android.content.res.Resources;
import android.graphics.Typeface;

import com.google.android.clockwork.prototiles.renderer.proxy.VersionedApi;
import com.google.android.clockwork.prototiles.renderer.proxy.VersionedApi.SinceApiVersion;

/**
 * Provide theme for ProtoTiles renderer which is used to style text fields on the tile.
 */
public interface ProtoTilesTheme extends VersionedApi {

  /**
   * Get a theme that can be used to apply styles to the tiles.
   */
  @SinceApiVersion(1)
  Resources.Theme getTheme();

  /**
   * Simple holding class to store the fonts and font attributes used by the host.
   */
  class FontSet {

    /**
     * All fields are final, so a FontSet never changes after it is built and can be shared between
     * callers.
     */
    private final Typeface regularFont;
    private final Typeface boldFont;
    private final int fontWeight;
    private final float lineSpacingMultiplier;

    /**
     * Values are stored exactly as given, with no null or range checks on the fonts, the weight or
     * the spacing multiplier.
     */
    public FontSet(Typeface regularFont, Typeface boldFont, int fontWeight,
        float lineSpacingMultiplier) {
      this.regularFont = regularFont;
      this.boldFont = boldFont;
      this.fontWeight = fontWeight;
      this.lineSpacingMultiplier = lineSpacingMultiplier;
    }

    public Typeface getRegularFont() {
      return regularFont;
    }

    public Typeface getBoldFont() {
      return boldFont;
    }

    /** The regular font, as the weight-400 (normal) face. */
    public Typeface getNormalFont() {
      return regularFont;
    }

    /** The regular font's family at weight 500 (medium). */
    public Typeface getMediumFont() {
      return Typeface.create(regularFont, 500, false);
    }

    public int getFontWeight() {
      return fontWeight;
    }

    public float getLineSpacingMultiplier() {
      return lineSpacingMultiplier;
    }
  }

  /**
   * Get a set of fonts to use for the tiles, see {@link FontSet}.
   */
  @SinceApiVersion(1)
  FontSet getFontSet(int hostFontSetVersion);

  /**
   * ID of the fallback text appearance style that the renderer should look for in the host theme if
   * the theme provided in {@link #getTheme()} does not contain it.
   */
  @SinceApiVersion(1)
  int getFallbackTextAppearanceResId();

}
