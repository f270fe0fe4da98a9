package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** A shared instance together with an already completed future holding it. */
public final class SharedFutures {
  public static final SharedFutures INSTANCE = new SharedFutures();
  /**
   * Must stay after INSTANCE; if it came first, static initialization would complete it with null.
   */
  public static final ListenableFuture IMMEDIATE_FUTURE = Futures.immediateFuture(INSTANCE);

  private SharedFutures() {}
}
