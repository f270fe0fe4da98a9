/*
 * Task that calls onPolicyChanged on each listener in its registry's shared list.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** Notifies the registered policy listeners. */
final class PolicyListenerNotifyTask extends NamedRunnable {

  final PolicyListenerRegistry owner;

  public PolicyListenerNotifyTask(PolicyListenerRegistry owner) {
    super("DynamicPolicyListenerNotify");
    this.owner = owner;
  }

  @Override
  public final void run() {
    // The CopyOnWriteArrayList iterator works on a snapshot, so listeners added or removed during
    // this loop do not affect this pass.
    for (Action listener : (CopyOnWriteArrayList<Action>) owner.listeners) {
      listener.onPolicyChanged();
    }
  }
}
