package unnamed;

/** Flushes a BufferedPrimesTransmitter once its policy is ready (split from FlushAction). */
public final class PrimesFlushAction implements Action {
  public final Object target;

  public PrimesFlushAction(BufferedPrimesTransmitter target) {
    this.target = target;
  }

  @Override
  public final void run() {
    ((BufferedPrimesTransmitter) target).flush();
  }
}
