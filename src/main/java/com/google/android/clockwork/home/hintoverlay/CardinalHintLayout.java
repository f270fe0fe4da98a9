package com.google.android.clockwork.home.hintoverlay;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.home2.module.oobe.OobeOverlayLayout;
import com.google.android.clockwork.views.AnimatedVectorDrawableLooper;
import com.google.android.gms.common.api.internal.zzci;
import com.google.android.wearable.app.R;

/**
 * A hint to swipe in specific directions.
 * This screen may contain some combination of the 4 hints, and know which direction to turn.
 */
public final class CardinalHintLayout extends OobeOverlayLayout {
  private final TextView textView;
  private final View container;
  private final ImageView imageView;

  private final int directions;

  public final AnimatedVectorDrawableLooper glowLooper;

  /** Number of full passes through the directions; reset after the second one. */
  public int numLoops = 0;

  /**
   * Show a hint with some cardinal directions (combination of int mask [up=1, right=2, bottom=4,
   * left=8]).
   */
  public CardinalHintLayout(
      Context context, int iconType, int directions) {
    super(context, R.layout.cardinal_overlay, iconType, 0L);
    Handler handler = new Handler(context.getMainLooper());

    this.directions = directions;
    container = findViewById(R.id.cardinal_container);
    textView = (TextView) findViewById(R.id.oobe_cardinal_text);
    imageView = (ImageView) findViewById(R.id.oobe_top_glow);

    glowLooper = new AnimatedVectorDrawableLooper(imageView, handler);
    glowLooper.repeatDelayMs = 0;

    // Field initializers run before this body, so direction is 1 (up) here. If up is not in the
    // mask, step to the first hinted direction so the glow never starts on an unhinted side.
    if ((directions & direction) == 0) {
      changeDirection();
    }

    glowLooper.listeners.add(new zzci(this));

    // The text is only shown when all four directions are hinted.
    if (directions != 15) {
      textView.setVisibility(View.GONE);
    }
  }

  /**
   * Change from direction and rotate based on the value of direction.
   *
   * @return whether the direction wrapped around back to the top
   */
  public boolean changeDirection() {
    boolean wrapped = false;
    int counter = 0;
    float rotation;

    // Runs at least once, skipping directions not in the mask. The counter caps it at four steps,
    // so a mask of 0 (or with none of bits 1, 2, 4, 8) ends instead of spinning forever.
    do {
      switch (direction) {
        case 1:
          direction = 2;
          rotation = 90f;
          break;
        case 2:
          direction = 4;
          rotation = 180f;
          break;
        case 4:
          direction = 8;
          rotation = -90f;
          break;
        // Also catches any direction value outside 1, 2 and 4, sending it back to up and counting
        // a pass.
        default:
          direction = 1;
          numLoops++;
          // numLoops cycles 0, 1, 0, 1, …; it is never left at 2.
          if (numLoops >= 2) {
            numLoops = 0;
          }
          wrapped = true;
          rotation = 0f;
          break;
      }
      counter++;
    } while (((direction & directions) == 0) && (counter < 4));

    // The glow drawable points the opposite way, hence the 180° offset: up 0→180, right 90→270,
    // bottom 180→0, left -90→90. The sum is never negative, so % 360 stays within 0..359.
    imageView.setRotation((rotation + 180) % 360);
    // True if this call passed through up, even when up itself was then skipped by the mask.
    return wrapped;
  }

  private int direction = 1;

  @Override
  public void addToWindow() {
    super.addToWindow();
    // An empty mask has nothing to glow, so the looper is never started.
    if (directions != 0) {
      glowLooper.start();
    }
  }

  @Override
  public void setText(CharSequence text) {
    textView.setText(text);
  }

  @Override
  public void setCenter(int x, int y) {
    // Do nothing.  No size requirements here.
  }

  @Override
  public void setDimensions(int width, int height) {
    // Do nothing.  No size requirements here.
  }

  @Override
  public void animateCancel() {
    animate().cancel();
    glowLooper.stop();
  }

  @Override
  public void animateRemoval() {
    animateCancel();
    remove();
  }

  @Override
  public void onDisplayChanged(int displayId) {
    // Do nothing.  No size requirements here.
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Children are placed in this view's own coordinates, so the container sits at 0,0 at its
    // measured size.
    container.layout(0, 0, container.getMeasuredWidth(), container.getMeasuredHeight());
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // This view always takes the full size of the spec, whatever its children measured.
    measureChildren(widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension(
        MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
  }
}
