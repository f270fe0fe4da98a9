package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.core.util.Pools;

/** A pooled, mutable wrapper around a {@link VelocityTracker} instance. */
public final class VelocityTrackerHolder {
  public static final Pools.SimplePool POOL = new Pools.SimplePool(1);
  public boolean dirty = false;
  public VelocityTracker velocityTracker;

  /** Computes the velocities at the current position of the tracker if dirty. */
  public final void computeVelocity() {
    // Units of 1000 give pixels per second. The dirty flag skips recomputing when no movement was
    // added.
    if (this.dirty) {
      if (this.velocityTracker != null) {
        this.velocityTracker.computeCurrentVelocity(1000);
      }
      this.dirty = false;
    }
  }

  /** Adds the movement, obtaining the tracker on first use; the velocities become stale. */
  public final void addMovement(MotionEvent event) {
    if (this.velocityTracker == null) {
      this.velocityTracker = VelocityTracker.obtain();
    }
    this.velocityTracker.addMovement(event);
    this.dirty = true;
  }
}
