/*
 * Receives the combined results of the rpc's prerequisite futures and completes resultFuture. It
 * sets the value fetchCards returns when a device token is present, and sets an exception when an
 * input failed or the token is missing.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.SettableFuture;
import java.util.List;
import java.util.concurrent.CancellationException;

/** Starts the cards rpc once its asynchronous inputs have been resolved. */
public final class GetCardsCallback implements FutureCallback {

  final SettableFuture resultFuture;
  final CardsRpc rpc;

  public GetCardsCallback(CardsRpc rpc, SettableFuture resultFuture) {
    this.rpc = rpc;
    this.resultFuture = resultFuture;
  }

  @Override
  public final void onFailure(Throwable failure) {
    LogUtil.errorWithThrowable("GetCardsRpc", failure, "One or more asynchronous tasks failed.");
    this.resultFuture.setException(failure);
  }

  @Override
  public final void onSuccess(Object input) {
    List results = (List) input;
    // Element 0 must be the location response and element 1 the device token; the code that
    // combines the futures has to keep that order.
    LocationResponse location = (LocationResponse) results.get(0);
    String deviceToken = (String) results.get(1);
    if (deviceToken == null) {
      LogUtil.error("GetCardsRpc", "Prerequisite information for gRPC call is unavailable.");
      this.resultFuture.setException(new CancellationException("Inputs unavailable"));
      return;
    }
    // A missing location still calls fetchCards, passing null and toRequestLocation(null).
    if (location == null) {
      this.resultFuture.set(
              this.rpc.fetchCards(null, CardsRpc.toRequestLocation(null), deviceToken));
    } else {
      this.resultFuture.set(
          this.rpc.fetchCards(location.location, CardsRpc.toRequestLocation(location), deviceToken));
    }
  }
}
