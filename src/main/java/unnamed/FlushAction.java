/*
 * Action whose run hands a PolicyReadyTask for this action to the target CwEventLogger's executor
 * when that logger's logging policy is active; index is stored, but every value takes the same
 * branch.
 */
package unnamed;

public final class FlushAction implements Action {
  private final int index;
  public final Object target;
  public FlushAction(CwEventLogger target, int index1) {
    this.index = index1;
    this.target = target;
  }

  @Override
  public final void run() {
    // The target is a CwEventLogger (the BufferedPrimesTransmitter flush is PrimesFlushAction).
    switch (index) {
      default: {
        final CwEventLogger cwEventLogger = ((CwEventLogger) target);
        if (cwEventLogger.loggingPolicy.isActive()) {
          cwEventLogger.executor.execute(new PolicyReadyTask(this));
        }
      }
    }
  }
}
