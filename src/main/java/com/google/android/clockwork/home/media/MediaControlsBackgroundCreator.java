package com.google.android.clockwork.home.media;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.util.Log;

/** Draws gradient backgrounds for the media controls UI. */
final class MediaControlsBackgroundCreator {
  public static final int NUMBER_OF_POINTS = 12;

  public final int[] alphas;
  public final float[] positions;
  private final float maximumBrightness;

  /**
   * Computes a smooth gradient approximated by ratio * erfc(x) + constant, sampled at fixed
   * points.
   *
   * @param edgeInPercent The drop off edge value in percent
   * @param maxAlpha The maximum alpha value in percent, in [0, 1].
   * @param minAlpha The minimum alpha value in percent, in [0, 1].
   * @param maximumBrightness The maximum allowed brightness for any color in [0, 1].
   */
  MediaControlsBackgroundCreator(
      float edgeInPercent, float maxAlpha, float minAlpha, float maximumBrightness) {
    this.positions = new float[NUMBER_OF_POINTS];
    this.alphas = new int[NUMBER_OF_POINTS];
    this.maximumBrightness = maximumBrightness;
    float gradientEdgeInPercent = Math.min(edgeInPercent, 0.9999f);
    final float end = ERFC_SAMPLE_POINTS[0] / (1f - gradientEdgeInPercent);
    float ratio = maxAlpha - minAlpha;
    float constant = minAlpha + minAlpha - maxAlpha;
    if (Log.isLoggable("MediaBkgndCreator", Log.DEBUG)) {
      Log.d(
          "MediaBkgndCreator",
          String.format(
              "smooth gradient computed using %f*erfc(x)+(%f) in [%f,0] ",
              ratio, constant, end));
    }

    positions[0] = 0f;
    alphas[0] = 255;

    for (int sample = 0; sample < NUMBER_OF_POINTS - 1; sample++) {
      positions[sample + 1] = (end - ERFC_SAMPLE_POINTS[sample]) / end;
      alphas[sample + 1] = Math.round((ERFC_VALUES[sample] * ratio + constant) * 255f);
    }
  }

  static final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    private final int backgroundColor;
    private final MediaControlsBackgroundCreator creator;
    /** Builds a Shader object based on the backgroundColor and gradient parameters. */
    GradientShaderFactory(MediaControlsBackgroundCreator creator, int backgroundColor) {
      this.creator = creator;
      this.backgroundColor = backgroundColor;
    }

    @Override
    public final Shader resize(int width, int height) {
      // get gradient colors by composing backgroundColor with alpha level
      int[] gradientColors = new int[NUMBER_OF_POINTS];
      int red = Color.red(backgroundColor);
      int green = Color.green(backgroundColor);
      int blue = Color.blue(backgroundColor);
      for (int sample = 0; sample < NUMBER_OF_POINTS; sample++) {
        gradientColors[sample] = Color.argb(creator.alphas[sample], red, green, blue);
      }

      return new LinearGradient(
          0,
          0,
          0,
          height,
          gradientColors,
          creator.positions,
          Shader.TileMode.CLAMP);
    }
  }

  /**
   * Returns a color that is no brighter than the maximumBrightness passed to the constructor
   * or the same color if already darker than that.
   */
  final int getColorAtMaximumBrightness(int backgroundColor) {
    float[] hsv = new float[3];
    Color.colorToHSV(backgroundColor, hsv);
    float currentBrightness = hsv[2];
    if (currentBrightness > maximumBrightness) {
      hsv[2] = maximumBrightness;
      return Color.HSVToColor(hsv);
    } else {
      return backgroundColor;
    }
  }

  private static final float[] ERFC_SAMPLE_POINTS =
      new float[] {-2f, -1.515f, -1.269f, -1.097f, -0.967f, -0.832f,
                   -0.715f, -0.597f, -0.472f, -0.325f, 0f};
  private static final float[] ERFC_VALUES =
      new float[] {1.995f, 1.968f, 1.927f, 1.879f, 1.829f, 1.761f,
                   1.688f, 1.601f, 1.496f, 1.354f, 1f};
}
