package unnamed;

import android.content.Context;

/**
 * The controller a snapshot logging job hands to each SnapshotLogTask: it holds the job service,
 * whose injected loggers and providers the task reads through a.
 */
public final class SnapshotJobController {
  /**
   * Set once by the constructor that was used. The no-argument constructor leaves it null, so any
   * method called on such an instance throws NullPointerException.
   */
  public Object a;

  public SnapshotJobController(Context context) {
    a = context;
  }
}
