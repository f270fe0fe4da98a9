package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Outlines a view as its bounds with rounded corners of a fixed radius in pixels. */
public final class CornerOutlineProvider extends ViewOutlineProvider {
  private final int cornerRadius;

  public CornerOutlineProvider(int cornerRadius) {
    this.cornerRadius = cornerRadius;
  }

  @Override
  public final void getOutline(View view, Outline outline) {
    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.cornerRadius);
  }
}
