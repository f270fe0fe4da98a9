package unnamed;

/**
 * Hands on each published value: FreshnessCacheEntry publishes a freshly accepted cache result (and its
 * content) here. The relay keeps the latest value it was given.
 */
public final class Relay {
  private volatile Object latest;

  public Relay() {
  }

  public final void publish(Object value) {
    this.latest = value;
  }
}
