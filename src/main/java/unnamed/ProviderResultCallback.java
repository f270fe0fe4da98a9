/*
 * Forwards a future's outcome to a debug-surface receiver, passing the same broadcast
 * PendingResult in both cases. A failure sends code 2 with the stored tag and the exception. A
 * success sends code 1 with the result mapped to a string and no throwable.
 */
package unnamed;

import android.content.BroadcastReceiver;

import java.util.concurrent.Future;
import java.util.function.Function;

final class ProviderResultCallback extends NamedFutureCallback {
    final BroadcastReceiver.PendingResult pendingResult;
    final DebugSurfaceReceiver owner;
    final String tag;
    final Function mapper;

  ProviderResultCallback(DebugSurfaceReceiver debugSurfaceReceiver, String tag, Future future, Function mapper, BroadcastReceiver.PendingResult pendingResult, String tag2) {
    // The first tag goes to the base callback; the second is stored and is what a failure reports.
    super(tag, future);
      this.owner = debugSurfaceReceiver;
      this.mapper = mapper;
      this.pendingResult = pendingResult;
      this.tag = tag2;
  }

  @Override
    public void onFailure(Throwable ex) {
    owner.sendResult(2, tag, ex, pendingResult);
  }

  @Override
    public void onSuccess(Object result) {
    // The mapper must return a String, or the cast throws ClassCastException.
    owner.sendResult(1, (String) mapper.apply(result), null, pendingResult);
  }
}
