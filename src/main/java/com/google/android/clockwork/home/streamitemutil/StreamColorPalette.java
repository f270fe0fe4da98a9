package com.google.android.clockwork.home.streamitemutil;

import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;

import com.google.android.clockwork.common.stream.StreamItem;

/** Utility methods for referencing UI colors of {@link StreamItem}s. */
public final class StreamColorPalette {
  /** Targeted brightness for color palette when dark UI is enabled. */
  private static final float[] DARK_UI_BRIGHTNESS_VALUES = {
      0.20f, 0.30f, 0.30f, 0.40f, 0.25f, 0.40f, 1.0f, 0.30f, 0.65f, 0.30f, 0.20f, 1.0f, 0.0f,
      0.40f, 0.65f, 0.135f };
  /** Targeted saturation for color palette when dark UI is enabled. */
  private static final Float[] DARK_UI_SATURATION_VALUES = {
      null, null, null, null, null, null, 0.50f, null, null, null, null, 0.5f, null, null, null,
      null };

  // Replacement hue and saturation for hues between 45 and 75, in steps of 5.

  private static final float[] SPECIAL_HUES_HUE = {
      18.0f, 22.0f, 29.0f, 59.0f, 141.0f, 161.0f };
  private static final float[] SPECIAL_HUES_SATURATION = {
      0.68f, 0.44f, 0.23f, 0.05f, 0.15f, 0.41f };

  // Brightness of the hues from 55 upwards, in steps of 5, for swatch 8.
  private static final float[] SPECIAL_HUES_APPOID_DRAWER_BRIGHTNESS={
      .50f, .45f, .45f, .50f, .50f, .50f,
      .50f, .50f, .50f, .50f, .50f, .50f,
      .50f, .50f, .50f, .50f, .50f, .50f,
      .50f, .50f, .50f, .50f, .50f, .50f,
      .50f, .50f};

  /**
   * A color of 0 counts as unset, so the item color wins only when nonzero, then the icon's
   * dominant color, then defaultColor.
   */
  public static int getBaseColor(StreamItem streamItem, int defaultColor) {
    int baseColor = defaultColor;
    // Prefer using the color defined by the StreamItem.
    if (streamItem.data.getColor() != 0) {
      baseColor = streamItem.data.getColor();
    } else if (streamItem.data.getMainPage() != null
        && streamItem.data.getMainPage().streamItemImageLoader.getIconDominantColor() != null) {
      // Otherwise use the dominant color calculated from the icon.
      baseColor = streamItem.data.getMainPage().streamItemImageLoader.getIconDominantColor();
    }
    return baseColor;
  }

  /** Returns the palette color of the base color composited over the palette color of the mix color. */
  public static int getOpaqueBackgroundColor(
      int baseColor, int swatchIndex, int mixColor) {
    int lightAccentColor = getDarkUiPaletteColor(baseColor, swatchIndex);
    int backgroundColor = getDarkUiPaletteColor(mixColor, swatchIndex);

    // Each swatch color keeps its input's alpha, so the base color's alpha decides how much of the
    // mix color shows through.
    return ColorUtils.compositeColors(lightAccentColor, backgroundColor);
  }

  /** Returns the palette color of the base color composited over white. */
  public static int getOpaqueForegroundColor(
      int baseColor, int swatchIndex) {
    int lightAccentColor = getDarkUiPaletteColor(baseColor, swatchIndex);

    // Compositing over opaque white always gives an opaque result, even for a translucent base
    // color.
    return ColorUtils.compositeColors(lightAccentColor, 0xFFFFFFFF);
  }

  public static int getDarkUiPaletteTextColor$514KIAA90(int baseColor) {
    return getOpaqueForegroundColor(baseColor, 11);
  }

  /**
   * Returns the color adjusted to the brightness and saturation of the given swatch.
   */
  public static int getDarkUiPaletteColor(int color, int swatchIndex) {
    int darkAccentColor;
    // Swatch 100 is checked before any table lookup because the tables hold only 16 entries; any
    // other index outside 0..15 throws ArrayIndexOutOfBoundsException.
    if (swatchIndex == 100) {
      darkAccentColor = 0xFFFFFFFF;
    } else if (swatchIndex == 0 && color == 0xFF000000) {
      darkAccentColor = color;
    } else {
      float targetBrightness = DARK_UI_BRIGHTNESS_VALUES[swatchIndex];
      Float targetSaturation = DARK_UI_SATURATION_VALUES[swatchIndex];

      float[] temp = new float[3];
      Color.colorToHSV(color, temp);
      float hue = temp[0];
      float saturation = temp[1];

      // A gray input in a swatch with a target saturation becomes opaque white instead of being
      // tinted, regardless of the input alpha.
      if (targetSaturation != null && saturation == 0) {
        darkAccentColor = 0xFFFFFFFF;
      } else {
        // Replaces hues between 45 and 75.
        int neonColorIndex = (int) Math.floor((hue - 45.0f) / 5.0f);
        if (neonColorIndex >= 0 && neonColorIndex < SPECIAL_HUES_HUE.length) {
          temp[0] = SPECIAL_HUES_HUE[neonColorIndex];
          temp[1] = SPECIAL_HUES_SATURATION[neonColorIndex];
        }

        // Special brightness handling for swatch 8.
        if (swatchIndex == 8) {
          // This uses the input saturation, not any replaced saturation in temp[1].
          if (saturation == 0) {
            // Slight exception for gray
            targetBrightness = 0.45f;
          } else {
            // Hue 55 maps to entry 0; the 26 entries cover hues 55 up to 185.
            neonColorIndex = (int) Math.floor((hue - 55.0f) / 5.0f);
            if (neonColorIndex >= 0 && neonColorIndex < SPECIAL_HUES_APPOID_DRAWER_BRIGHTNESS.length) {
              targetBrightness = SPECIAL_HUES_APPOID_DRAWER_BRIGHTNESS[neonColorIndex];
            }
          }
        }

        // The swatch brightness replaces the input's own brightness, so every color in a swatch
        // shares one value.
        temp[2] = targetBrightness;
        if (targetSaturation != null) {
          // A target saturation overrides the replacement saturation chosen above.
          temp[1] = targetSaturation;
        }

        darkAccentColor = Color.HSVToColor(Color.alpha(color), temp);
      }
    }
    return darkAccentColor;
  }
}
