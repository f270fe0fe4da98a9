/*
 * Holds the shared listener list and the executor for policy-change notification.
 * PolicyListenerNotifyTask reads the list directly.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/** Registry of policy change listeners. */
public final class PolicyListenerRegistry implements PolicyListenerHolder {
  public static final SingletonProvider logger =
      new SingletonProvider(LogCategories.POLICY, "PolicyListenerRegistry");

  /**
   * Raw list that PolicyListenerNotifyTask casts to a list of Action, so it must hold Action
   * instances only.
   */
  public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
  public final Executor executor;

  public PolicyListenerRegistry(Executor executor) {
    this.executor = executor;
  }
}
