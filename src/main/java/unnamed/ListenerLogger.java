/*
 * Completion listeners used only for logging: instance 3 logs that a listener was added, and
 * instances 0 to 2 log that one was removed. They are shared singletons built in the static block.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ListenerLogger implements OnCompleteListener {

  public static final ListenerLogger ADDED;

  static {
    ADDED = new ListenerLogger(3);
    REMOVED_2 = new ListenerLogger(2);
    REMOVED_1 = new ListenerLogger(1);
    REMOVED_0 = new ListenerLogger(0);
  }

  public static final ListenerLogger REMOVED_0;
  public static final ListenerLogger REMOVED_1;
  public static final ListenerLogger REMOVED_2;

  private final int tag;
  @Override 
  public final void onComplete(Task arg) {
    // The task's outcome is not read, so a failed add or remove logs the same message as a
    // successful one.
    switch (tag) {
      case 0:
        LogUtil.info("ConnectionSetupHelper", "Listener removed");
        break;
      case 1:
        LogUtil.info("ConnectionSetupHelper", "Listener removed");
        break;
      case 2:
        LogUtil.info("ConnectionSetupHelper", "Listener removed");
        break;
      default:
        LogUtil.debug("ConnectionSetupHelper", "Listener added");
        break;
    }
  }

  private ListenerLogger(int tag) {
    this.tag = tag;
  }
}
