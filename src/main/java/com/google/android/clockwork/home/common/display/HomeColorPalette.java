/*
 * Derives dark-UI colors from a seed color. getBaseColor picks the seed from a stream item.
 * getDarkUiPaletteColor rebuilds that seed in HSV, replacing its brightness and sometimes its hue
 * and saturation from tables indexed by colorAdjustment. The composite methods then layer those
 * results over another palette color or over white. The brightness and saturation tables are
 * parallel, so one adjustment index selects one brightness and one optional saturation.
 */
package com.google.android.clockwork.home.common.display;

import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;

import com.google.android.clockwork.common.stream.StreamItem;

public final class HomeColorPalette {
    /**
     * Brightness per colorAdjustment. It has 16 entries, so valid indexes are 0 to 15; 100 is
     * handled before any lookup.
     */
    private static final float[] DARK_UI_BRIGHTNESS_VALUES = {
            0.2f,
            0.3f,
            0.3f,
            0.4f,
            0.25f,
            0.4f,
            1.0f,
            0.3f,
            0.65f,
            0.3f,
            0.2f,
            1.0f,
            0.0f,
            0.4f,
            0.65f,
            0.135f
    };
    /**
     * Saturation override per colorAdjustment, where null keeps the hue band's or the seed's
     * saturation; only indexes 6 and 11 are non-null.
     */
    private static final Float[] DARK_UI_SATURATION_VALUES = {
            null,
            null,
            null,
            null,
            null,
            null,
            0.5f,
            null,
            null,
            null,
            null,
            0.5f,
            null,
            null,
            null,
            null
    };
    /**
     * Parallel with SPECIAL_HUES_SATURATION: entry i replaces hues in the band from 45+5i up to
     * 50+5i degrees, so the six entries cover 45 up to 75.
     */
    private static final float[] SPECIAL_HUES_HUE = {
            18.0f,
            22.0f,
            29.0f,
            59.0f,
            141.0f,
            161.0f
    };
    private static final float[] SPECIAL_HUES_SATURATION = {
            0.68f,
            0.44f,
            0.23f,
            0.05f,
            0.15f,
            0.41f
    };
    /**
     * Brightness used only for colorAdjustment 8, indexed by 5-degree bands starting at 55; its 26
     * entries cover hues 55 up to 185.
     */
    private static final float[] SPECIAL_HUES_APPOID_DRAWER_BRIGHTNESS = {
            0.5f,
            0.45f,
            0.45f,
            0.5f,
            0.5f,
            0.5f,
            0.5f,
            0.5f,
            0.5f,
            0.5f,
            0.5f,
            0.5f,
            0.5f,
            0.5f,
            0.5f,
            0.5f,
            0.5f,
            0.5f,
            0.5f,
            0.5f,
            0.5f,
            0.5f,
            0.5f,
            0.5f,
            0.5f,
            0.5f
    };

    /**
     * Picks the seed in this order: the item's own color when non-zero, else the main page icon's
     * dominant color if known, else the given default. A color value of 0 counts as unset.
     */
    public static int getBaseColor(StreamItem streamItem, int layoutSurrogateDefaultBgColor) {
        if (streamItem.data.getColor() != 0) {
            layoutSurrogateDefaultBgColor = streamItem.data.getColor();
        } else if (streamItem.data.getMainPage() != null) {
            Integer iconColor =
                    streamItem.data.getMainPage()
                            .streamItemImageLoader.getIconDominantColor();
            if (iconColor != null) {
                layoutSurrogateDefaultBgColor = iconColor;
            }
        }
        return layoutSurrogateDefaultBgColor;
    }

    /**
     * The palette target is composited over the palette base, so the result's alpha depends on the
     * alpha of both inputs.
     */
    public static int getOpaqueBackgroundColor(int targetColor, int colorAdjustment, int baseColor) {
        return ColorUtils.compositeColors(
                getDarkUiPaletteColor(targetColor, colorAdjustment),
                getDarkUiPaletteColor(baseColor, colorAdjustment));
    }

    /**
     * Compositing over opaque white always yields an opaque color.
     */
    public static int getOpaqueForegroundColor(int targetColor, int colorAdjustment) {
        return ColorUtils.compositeColors(
                getDarkUiPaletteColor(targetColor, colorAdjustment),
                Color.WHITE);
    }

    public static int getDarkUiPaletteTextColor$514KIAA90(int seedColor) {
        return getOpaqueForegroundColor(seedColor, 11);
    }

    /**
     * Text uses adjustment 11, which gives brightness 1.0 and saturation 0.5, or white for a gray
     * seed.
     */
    public static int getDarkUiPaletteTextColor(int seedColor) {
        return getDarkUiPaletteTextColor$514KIAA90(seedColor);
    }

    public static int getDarkUiPaletteColor(int seedColor, int colorAdjustment) {
        // 100 short-circuits to white (-1) without touching the tables.
        if (colorAdjustment == 100) {
            return -1;
        } else if (colorAdjustment == 0 && seedColor == -16777216) {
            return seedColor;
        } else {
            float brightnessReplacement = DARK_UI_BRIGHTNESS_VALUES[colorAdjustment];
            Float saturationReplacement = DARK_UI_SATURATION_VALUES[colorAdjustment];
            float[] hsv = new float[3];
            Color.colorToHSV(seedColor, hsv);
            float saturationOriginal = hsv[1];
            // A gray seed (saturation 0) with a saturation override skips the rebuild and returns
            // white; every other case rebuilds the color.
            if (saturationReplacement == null || saturationOriginal != 0.0f) {
                float hueOriginal = hsv[0];
                // Hues in 5-degree bands starting at 45 map to fixed hue/saturation pairs.
                int hueBandIdx = (int) Math.floor((hueOriginal + -45.0f) / 5.0f);
                if (hueBandIdx >= 0 && hueBandIdx < SPECIAL_HUES_HUE.length) {
                    hsv[0] = SPECIAL_HUES_HUE[hueBandIdx];
                    hsv[1] = SPECIAL_HUES_SATURATION[hueBandIdx];
                }
                if (colorAdjustment == 8) {
                    if (saturationOriginal != 0.0f) {
                        // Uses the original hue, so hue 60 gives band 1 and brightness 0.45 even
                        // though the hue was just replaced above.
                        int brightnessV2BandIndex = (int) Math.floor((hueOriginal + -55.0f) / 5.0f);
                        if (brightnessV2BandIndex >= 0
                                && brightnessV2BandIndex < SPECIAL_HUES_APPOID_DRAWER_BRIGHTNESS.length) {
                            brightnessReplacement = SPECIAL_HUES_APPOID_DRAWER_BRIGHTNESS[brightnessV2BandIndex];
                        }
                    } else {
                        brightnessReplacement = 0.45f;
                    }
                }
                hsv[2] = brightnessReplacement;
                if (saturationReplacement != null) {
                    hsv[1] = saturationReplacement;
                }
                // The seed's alpha is carried over unchanged.
                return Color.HSVToColor(Color.alpha(seedColor), hsv);
            }
            return -1;
        }
    }
}
