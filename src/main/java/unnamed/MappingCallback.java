package unnamed;

import java.util.concurrent.Future;

/**
 * Callback for when the mapping is retrieved.
 */
final class MappingCallback extends NamedFutureCallback {
  final anj cardDataHolder;

  public MappingCallback(Future mappingFuture, anj cardDataHolder) {
    super("SystemMappingProvider.getMapping", mappingFuture);
    this.cardDataHolder = cardDataHolder;
  }

  /**
   * Hands the mapping to cardDataHolder before logging its size.
   */
  @Override
  public final void onSuccess(Object o) {
    jdx result = (jdj) o;
    cardDataHolder.l(result);
    LogUtil.debug("SystemMappingProvider", "onSuccess: received mapping of size: %d", result.size());
  }

  @Override
  public final void onFailure(Throwable error) {
    // Null is delivered in place of the mapping so the holder is still updated. Readers must
    // accept a null mapping.
    cardDataHolder.l(null);
    LogUtil.logFailure("SystemMappingProvider", error, "Failed to retrieve System Provider Mapping.");
  }
}
