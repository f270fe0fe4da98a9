package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.drawable.AnimationDrawable;

/**
 * A {@link TimeInterpolator} for AnimationDrawables, which use as input a progress fraction
 * (relative to the whole animation) and output an intermediate animation fraction.
 */
final class FrameInterpolator implements TimeInterpolator {

  public int totalDuration;
  private int frameCount;
  private int[] durations;

  /**
   * With reversed set, frame durations are read from last to first, so the timing mirrors the
   * reversed animation.
   */
  public FrameInterpolator(AnimationDrawable frames, boolean reversed) {
    frameCount = frames.getNumberOfFrames();

    if (durations == null || durations.length < frameCount) {
      durations = new int[frameCount];
    }

    int[] durations = this.durations;
    int totalDuration = 0;
    for (int i = 0; i < frameCount; i++) {
      // Cache frame durations and sum them up
      totalDuration += durations[i] = frames.getDuration(reversed ? frameCount - i - 1 : i);
    }
    this.totalDuration = totalDuration;
  }

  /**
   * Each completed frame adds an equal 1/frameCount, plus the time spent in the current frame over
   * totalDuration. Example: frames of 100 and 300 at fraction 0.5 give 1/2 + 100/400 = 0.75.
   */
  @Override
  public float getInterpolation(float fraction) {
    // Get corresponding frame time
    float frameTime = fraction * totalDuration;
    int frameCount = this.frameCount;
    int[] durations = this.durations;
    // Rounds to the nearest millisecond.
    int intTime = (int) (frameTime + 0.5f);

    // Find corresponding frame
    int frameIndex = 0;
    for (; frameIndex < frameCount; frameIndex++) {
      int duration = durations[frameIndex];
      if (intTime < duration) {
        break;
      }
      intTime -= duration;
    }
    // At or past the end the index equals frameCount, and the result is exactly 1.
    float finalFraction = frameIndex / (float) frameCount
            + (frameIndex < frameCount ? (intTime / (float) totalDuration) : 0f);
    return finalFraction;
  }
}
