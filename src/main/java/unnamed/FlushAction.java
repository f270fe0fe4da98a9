package unnamed;

public final class FlushAction implements Action {
  private final int index;
  public final Object target;
  public FlushAction(CwEventLogger target, int index1) {
    this.index = index1;
    this.target = target;
  }

  public FlushAction(BufferedPrimesTransmitter target, int index1) {
    this.index = index1;
    this.target = target;
  }

  @Override
  public final void run() {
    // Index 0 expects a BufferedPrimesTransmitter target and any other index a CwEventLogger. A
    // mismatched pair throws ClassCastException in run.
    switch (index) {
      case 0: ((BufferedPrimesTransmitter) target).flush(); break;
      default: {
        final CwEventLogger cwEventLogger = ((CwEventLogger) target);
        if (cwEventLogger.loggingPolicy.isActive()) {
          cwEventLogger.executor.execute(new PolicyReadyTask(this));
        }
      }
    }
  }
}
