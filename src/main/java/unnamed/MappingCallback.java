/*
 * Forwards the result of a named mapping future into LiveData. Success posts the map and failure
 * posts null, so observers must treat null as a failed load.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.google.common.collect.ImmutableMap;

import java.util.concurrent.Future;

/**
 * Callback for when the mapping is retrieved.
 */
final class MappingCallback extends NamedFutureCallback {
  final MutableLiveData cardDataHolder;

  public MappingCallback(Future mappingFuture, MutableLiveData cardDataHolder) {
    super("SystemMappingProvider.getMapping", mappingFuture);
    this.cardDataHolder = cardDataHolder;
  }

  @Override
  public final void onSuccess(Object o) {
    ImmutableMap result = (ImmutableMap) o;
    // postValue lets this callback run off the main thread; observers receive the value later on
    // the main thread.
    cardDataHolder.postValue(result);
    LogUtil.debugFormat("SystemMappingProvider", "onSuccess: received mapping of size: %d", result.size());
  }

  @Override
  public final void onFailure(Throwable error) {
    cardDataHolder.postValue(null);
    LogUtil.errorWithThrowable("SystemMappingProvider", error, "Failed to retrieve System Provider Mapping.");
  }
}
