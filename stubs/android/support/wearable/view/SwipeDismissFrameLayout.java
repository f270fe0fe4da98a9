// Stand-in for the wearable support library's SwipeDismissFrameLayout (not served by any registry).
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * A layout the user dismisses by dragging it to the right: past half its width (or flung right)
 * it is dismissed, otherwise it springs back. Callbacks and the dismissed listener are told.
 */
public class SwipeDismissFrameLayout extends FrameLayout {
  /** Told about the swipes on a layout. */
  public abstract static class Callback {
    public void onSwipeStarted(SwipeDismissFrameLayout layout) {}

    public void onSwipeCanceled(SwipeDismissFrameLayout layout) {}

    public void onDismissed(SwipeDismissFrameLayout layout) {}
  }

  /** Told when the layout is dismissed. */
  public interface OnDismissedListener {
    void onDismissed();
  }

  public boolean mSwipeable = true;
  public OnDismissedListener mDismissedListener;

  private final List<Callback> callbacks = new ArrayList<>();
  private final int touchSlop;
  private float downX;
  private float downY;
  private long downTime;
  private boolean swiping;

  public SwipeDismissFrameLayout(Context context) {
    this(context, null);
  }

  public SwipeDismissFrameLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SwipeDismissFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public void addCallback(Callback callback) {
    callbacks.add(callback);
  }

  public void removeCallback(Callback callback) {
    callbacks.remove(callback);
  }

  public void setSwipeable(boolean swipeable) {
    mSwipeable = swipeable;
  }

  public boolean isSwipeable() {
    return mSwipeable;
  }

  /** Puts the layout back where it started. */
  public void reset() {
    swiping = false;
    setTranslationX(0);
    setAlpha(1f);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (!mSwipeable) {
      return false;
    }
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = ev.getRawX();
        downY = ev.getRawY();
        downTime = ev.getEventTime();
        swiping = false;
        return false;
      case MotionEvent.ACTION_MOVE:
        float dx = ev.getRawX() - downX;
        float dy = ev.getRawY() - downY;
        if (dx > touchSlop && Math.abs(dy) < dx / 2) {
          startSwipe();
          return true;
        }
        return false;
      default:
        return false;
    }
  }

  private void startSwipe() {
    if (!swiping) {
      swiping = true;
      for (Callback callback : new ArrayList<>(callbacks)) {
        callback.onSwipeStarted(this);
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (!mSwipeable) {
      return super.onTouchEvent(ev);
    }
    float dx = Math.max(0, ev.getRawX() - downX);
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = ev.getRawX();
        downY = ev.getRawY();
        downTime = ev.getEventTime();
        return true;
      case MotionEvent.ACTION_MOVE:
        if (dx > touchSlop) {
          startSwipe();
        }
        if (swiping) {
          setTranslationX(dx);
          setAlpha(1f - Math.min(1f, dx / Math.max(1, getWidth())));
        }
        return true;
      case MotionEvent.ACTION_UP:
        if (swiping) {
          long duration = Math.max(1, ev.getEventTime() - downTime);
          boolean flung = dx / duration > 1f;
          if (dx > getWidth() / 2f || flung) {
            dismiss();
          } else {
            // A swipe that falls short snaps back at once through reset, with no spring-back
            // animation as in the library class.
            cancel();
          }
        }
        return true;
      case MotionEvent.ACTION_CANCEL:
        if (swiping) {
          cancel();
        }
        return true;
      default:
        return true;
    }
  }

  private void cancel() {
    reset();
    for (Callback callback : new ArrayList<>(callbacks)) {
      callback.onSwipeCanceled(this);
    }
  }

  /**
   * This stub reports the dismissal at once and leaves the layout at its dragged offset and alpha,
   * whereas the library class animates it off screen first.
   */
  private void dismiss() {
    swiping = false;
    for (Callback callback : new ArrayList<>(callbacks)) {
      callback.onDismissed(this);
    }
    if (mDismissedListener != null) {
      mDismissedListener.onDismissed();
    }
  }
}
