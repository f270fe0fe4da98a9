/*
 * Fades a RecyclerView's scroll bar in while the list scrolls and out again after it goes idle.
 * Once onScrollListener is registered, any non-idle state calls fadeInScrollBar and the idle state
 * calls fadeOutScrollBar. Both reuse one SimpleFloatAnimator, whose listener writes scrollBarAlpha
 * and invalidates recyclerView. On each redraw, scrollBarItemDecoration reads scrollBarAlpha,
 * scrollBarMaxAlpha and inAmbient and hands the opacity to renderer. Set recyclerView and renderer
 * before any animation frame or draw, since both are dereferenced without checks.
 */
package com.google.android.clockwork.home.view;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

/**
 * Fades the scroll bar of a RecyclerView in while it scrolls and out again once it is idle.
 */
@Deprecated
public final class ScrollBarHelper {

  private static final TimeInterpolator OUT_CUBIC = new DecelerateInterpolator(1.5f);

  /**
   * Full-length fade time; each fade is scaled by the share of the 0..1 range it still has to
   * cover.
   */
  private static final int SCROLL_BAR_FADEOUT_MS = ViewConfiguration.getScrollBarFadeDuration();
  private static final int SCROLL_BAR_FADEIN_MS = ViewConfiguration.getScrollBarFadeDuration();

  /**
   * Cap applied only when drawing; the animation itself still runs between 0 and 1.
   */
  public float scrollBarMaxAlpha = 1.0f;
  public RecyclerView recyclerView;
  public ScrollBarRenderer renderer;

  public float scrollBarAlpha = 1.0f;
  /**
   * When true, fadeOutScrollBar does nothing, so the bar stays at its current alpha after
   * scrolling stops.
   */
  public boolean fadeOutDisabled;
  /**
   * In ambient mode the decoration draws with opacity 0 whatever scrollBarAlpha is.
   */
  public boolean inAmbient;
  private SimpleFloatAnimator scrollBarAlphaAnimator = new SimpleFloatAnimator(this);
  public final RecyclerView.OnScrollListener onScrollListener =
      new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
          if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            fadeInScrollBar();
          } else {
            fadeOutScrollBar();
          }
        }
      };
  public final RecyclerView.ItemDecoration scrollBarItemDecoration =
      new ScrollBarItemDecoration(this);

  /**
   * Duration scales with the remaining distance. For example, from alpha 0.25 with a 200 ms fade
   * it runs 0.75 * 200 = 150 ms. The delay is reset to 0 because a fade-out leaves a delay on the
   * shared animator.
   */
  public final void fadeInScrollBar() {
    if (scrollBarAlpha < 1.0f) {
      float multiplier = 1.0f - scrollBarAlpha;
      int duration = SCROLL_BAR_FADEIN_MS;

      scrollBarAlphaAnimator.setStartDelay(0);
      scrollBarAlphaAnimator.start(scrollBarAlpha, 1f, (long) (multiplier * duration), OUT_CUBIC);
    }
  }

  /**
   * Duration is proportional to the current alpha, so a half-visible bar fades out in half the
   * full time.
   */
  public final void fadeOutScrollBar() {
    if (scrollBarAlpha > 0.0f && !fadeOutDisabled) {
      float multiplier = scrollBarAlpha;
      int duration = SCROLL_BAR_FADEOUT_MS;

      // Wait four times the default scroll delay before fading out.
      scrollBarAlphaAnimator.setStartDelay((long) ViewConfiguration.getScrollDefaultDelay() << 2);
      scrollBarAlphaAnimator.start(scrollBarAlpha, 0f, (long) (multiplier * duration), OUT_CUBIC);
    }
  }

  /** Draws the scroll bar of a RecyclerView with the given opacity. */
  public interface ScrollBarRenderer {
    /**
     * opacity already includes the max-alpha cap and is 0 in ambient mode.
     */
    public void draw(Canvas canvas, RecyclerView recyclerView, float opacity);
  }
}
