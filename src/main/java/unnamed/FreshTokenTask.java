package unnamed;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The OAuth token provider's fresh fetch, run on its executor (split from DeferredTask, whose kind
 * 2 it was; the provider was its only user). A null location future starts a new location request.
 */
public final class FreshTokenTask implements AsyncCallable {
  public final Object target;

  public FreshTokenTask(OAuthTokenProvider target) {
    this.target = target;
  }

  @Override
  public final ListenableFuture call() {
    return ((OAuthTokenProvider)this.target).getTokenWithFallback(null);
  }
}
