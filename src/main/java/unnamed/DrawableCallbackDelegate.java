package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Drawable.Callback that forwards scheduling calls to a delegate, when one is set.
 *
 * @see #takeDelegate()
 */
public final class DrawableCallbackDelegate implements Drawable.Callback {
  /**
   * May be null, in which case scheduling calls are dropped.
   */
  public Drawable.Callback delegate;

  /**
   * Returns this callback's delegate, clearing it from this object.
   */
  public final Drawable.Callback takeDelegate() {
    Drawable.Callback delegate = this.delegate;
    this.delegate = null;
    return delegate;
  }

  @Override
  public final void invalidateDrawable(Drawable who) {
    // Invalidations are not forwarded.
  }

  @Override
  public final void scheduleDrawable(Drawable who, Runnable what, long when) {
    // Read once into a local so the null check and the call use the same delegate.
    Drawable.Callback delegate = this.delegate;
    if (delegate != null) {
      delegate.scheduleDrawable(who, what, when);
    }
  }

  @Override
  public final void unscheduleDrawable(Drawable who, Runnable what) {
    Drawable.Callback delegate = this.delegate;
    if (delegate != null) {
      delegate.unscheduleDrawable(who, what);
    }
  }
}
