/*
 * Lays out an ambient hint: a single container view holding a message, an icon, an arrow, a ring
 * and a dot. The layout is measured as a square when the GestureHost asks for it. The text setters
 * only store strings, and show() picks one of them for the message view before delegating to the
 * base show(). Set the text first, then call show(); text set afterwards is not displayed until
 * show() runs again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Concrete presenter for controlling ambient hint layout. */
public final class AmbientHintLayout extends HintLayout {
  public final ImageView arrowView;
  private final View container;
  public final ImageView dotView;
  private CharSequence primaryText;
  public final ImageView iconView;
  public final GestureHost layoutPolicy;
  private final TextView messageView;
  public final int overlayType;
  public final ImageView ringView;
  private CharSequence secondaryText;

  public AmbientHintLayout(Context context, int slot, int overlayType, GestureHost layoutPolicy) {
    // Passes a delay of 0 and ambient mode true to the base class, so ambient hints start without
    // delay.
    super(context, 2131623985, slot, 0, true);
    this.overlayType = overlayType;
    this.container = findViewById(2131427575);
    this.messageView = (TextView) findViewById(2131428083);
    this.iconView = (ImageView) findViewById(2131428093);
    this.arrowView = (ImageView) findViewById(2131428084);
    this.ringView = (ImageView) findViewById(2131428096);
    this.dotView = (ImageView) findViewById(2131428099);
    this.layoutPolicy = layoutPolicy;
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // In square mode both specs are forced to EXACTLY the available width; for a width of 400 the
    // layout becomes 400x400 whatever height was offered. Otherwise the incoming specs pass
    // through unchanged.
    if (this.layoutPolicy.shouldMeasureSquare()) {
      int width = MeasureSpec.getSize(widthMeasureSpec);
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
    }
    measureChildren(widthMeasureSpec, heightMeasureSpec);
    // The measured size is the size from the specs, whatever their mode, so an AT_MOST or
    // UNSPECIFIED spec still reports its raw size.
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
  }

  @Override
  protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    View container = this.container;
    // The container is always placed at the origin with its own measured size; the bounds passed
    // in are ignored.
    container.layout(0, 0, container.getMeasuredWidth(), this.container.getMeasuredHeight());
  }

  @Override
  public final void show() {
    // Overlay type 15 always uses the primary text. Any other type prefers non-empty secondary
    // text. For example, with primary "A" and secondary "B", type 15 shows "A" and type 3 shows
    // "B". When the chosen text is empty, the message view is set to GONE.
    if (overlayType == 15 || TextUtils.isEmpty(secondaryText)) {
      if (TextUtils.isEmpty(primaryText)) {
        messageView.setVisibility(View.GONE);
      } else {
        messageView.setText(primaryText);
        messageView.setVisibility(View.VISIBLE);
      }
    } else {
      if (!TextUtils.isEmpty(secondaryText)) {
        messageView.setText(secondaryText);
        messageView.setVisibility(View.VISIBLE);
      } else {
        messageView.setVisibility(View.GONE);
      }
    }
    super.show();
  }

  @Override
  public final void setSecondaryText(CharSequence text) {
    secondaryText = text;
  }

  @Override
  public final void setPrimaryText(CharSequence text) {
    primaryText = text;
  }

  /**
   * These are no-op overrides. The HintLayout defaults for display, size and position changes
   * throw a NullPointerException instead.
   */
  @Override
  public final void onDismiss() {}

  @Override
  public final void onDisplayChanged(int displayId) {}

  @Override
  public final void onSizeChanged(int width, int height) {}

  @Override
  public final void onPositionChanged(int x, int y) {}
}
