package unnamed;

/** A shared instance together with an already completed future holding it. */
public final class SharedFutures {
  public static final SharedFutures INSTANCE = new SharedFutures();
  /**
   * Must stay after INSTANCE; if it came first, static initialization would complete it with null.
   */
  public static final FutureResult IMMEDIATE_FUTURE = FutureUtils.immediateFuture(INSTANCE);

  private SharedFutures() {}
}
