package unnamed;

import android.content.Context;

/** Base layout for a hint overlay. */
public abstract class HintLayout extends OverlayLayout {
  public final int slot;
  public final long startDelay;

  /**
   * @param layout content view resource id.
   * @param delayMillis the delay (in milliseconds) before the gesture animation starts. A value of 0 indicates no delay.
   */
  public HintLayout(Context context, int layout, int presentationSlot, long delayMillis) {
    // Defaults isAmbientMode to false.
    this(context, layout, presentationSlot, delayMillis, false);
  }

  /**
   * @param layout Content view resource id.
   * @param delayMillis a delay (in milliseconds) before the gesture animation starts. A value of 0 indicates no delay.
   */
  public HintLayout(Context context, int layout, int presentationSlot, long delayMillis, boolean isAmbientMode) {
    super(context, layout, "OobeOverlayHint", isAmbientMode);
    this.slot = presentationSlot;
    this.startDelay = delayMillis;
  }

  public abstract void setPrimaryText(CharSequence text);

  /**
   * No-op by default. Layouts that show a second line override it.
   */
  public void setSecondaryText(CharSequence text) {
  }

  /**
   * No-op by default for layouts without hint states.
   */
  public void setHintState(int state) {}

  public void onDisplayChanged(int displayId) {
    throw null;
  }

  public void onSizeChanged(int width, int height) {
    throw null;
  }

  public void onPositionChanged(int x, int y) {
    throw null;
  }
}
