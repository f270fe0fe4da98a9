/*
 * Recolors an ARGB int in HSV space. Hues in a warm band snap to fixed hue and saturation pairs,
 * value becomes the given brightness, and an optional saturation override replaces the table
 * saturation. getContrastingColor uses full brightness and half saturation and composites the
 * result over opaque white.
 */
package unnamed;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

public final class ColorPalettes {
   private static final float[] HUE_BREAKPOINTS;
   private static final float[] SATURATION_LEVELS;

   static {
      float[] hues = new float[]{18.0F, 22.0F, 29.0F, 59.0F, 141.0F, 161.0F};
      HUE_BREAKPOINTS = hues;
      float[] saturations = new float[]{0.68F, 0.44F, 0.23F, 0.05F, 0.15F, 0.41F};
      SATURATION_LEVELS = saturations;
   }

   /**
    * Returns -1, opaque white as a color int, for a gray input when an override is given. Example:
    * hue 52 gives bucket floor(7/5) = 1, so hue becomes 22 and saturation 0.44. Hue 80 gives
    * bucket 7 and keeps its own hue. Alpha is kept from the input.
    */
   public static int adjustToPalette(int colorInt, float brightness, Float saturationBias) {
      float[] hsv = new float[3];
      Color.colorToHSV(colorInt, hsv);
      float saturation = hsv[1];
      if (saturationBias != null && saturation == 0.0F) {
         return -1;
      } else {
         // Hues from 45 to 75 degrees fall into six 5-degree buckets that get fixed hue and saturation.
         float hueOffset = -45.0F;
         float hueStep = 5.0F;
         int bucket = (int)Math.floor(((hsv[0] + hueOffset) / hueStep));
         if (bucket >= 0 && bucket < 6) {
            float[] hues = HUE_BREAKPOINTS;
            hsv[0] = hues[bucket];
            float[] saturations = SATURATION_LEVELS;
            hsv[1] = saturations[bucket];
         }

         hsv[2] = brightness;
         if (saturationBias != null) {
            hsv[1] = saturationBias.floatValue();
         }

         int alpha = Color.alpha(colorInt);
         return Color.HSVToColor(alpha, hsv);
      }
   }

   public static int getContrastingColor(int colorInt) {
      return ColorUtils.compositeColors(adjustToPalette(colorInt, 1.0F, 0.5F), -1);
   }
}
