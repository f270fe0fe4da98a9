package unnamed;

import android.view.FrameMetrics;
import android.view.Window;

/** Counts the frames reported for a window. */
public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
  public final ImageViewHelper frameCounter;

  /**
   * Limited exposure constructor that recieves the things to hang onto to handle what to do with the frame info
   *
   * @param monitor which counts the frames
   */
  public FrameMetricsListener(ImageViewHelper monitor) {
    this.frameCounter = monitor;
  }

  /**
   * The delegated handler for frame count updates.
   *
   * @param window which draws the frames
   * @param frameMetrics for the frame
   * @param dropCountSinceLastInvocation is how many frames where dropped since the last call
   */
  @Override
  public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
    // Each callback is one reported frame plus those dropped since the last one, so a drop count
    // of 2 adds 3.
    frameCounter.state += dropCountSinceLastInvocation + 1;
  }
}
