/*
 * Runs a named UI task only while its QuickActionsModule is not stopped; otherwise the action is
 * dropped silently.
 */
package unnamed;

final class QuickActionsTask extends NamedRunnable {

  final QuickActionsModule module;
  final Runnable action;

  public QuickActionsTask(QuickActionsModule module, String name, Runnable action) {
    super(name);
    this.module = module;
    this.action = action;
  }

  @Override
  public final void run() {
    if (!module.stopped) {
      action.run();
    }
  }
}
