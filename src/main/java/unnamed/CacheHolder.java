/*
 * Groups a volatile map slot, a dedicated lock object and the provider given at construction.
 */
package unnamed;

import java.util.Map;
import javax.inject.Provider;

final class CacheHolder {
  public volatile Map cache;
  public final Object lock = new Object();
  public Provider supplier;

  public CacheHolder(Provider supplier) {
    this.supplier = supplier;
  }
}
