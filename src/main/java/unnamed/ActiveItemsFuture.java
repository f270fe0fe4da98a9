/*
 * BlockingFuture that cannot be cancelled: cancel and isCancelled always return false.
 */
package unnamed;

public final class ActiveItemsFuture extends BlockingFuture {

  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    return false;
  }

  @Override
  public final boolean isCancelled() {
    return false;
  }
}
