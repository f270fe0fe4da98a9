package unnamed;

/**
 * Collects the inputs of one SecondaryComponent: the parent component and the cache entry it
 * serves.
 */
final class SecondaryComponentBuilder {
  public final MainComponent component;
  public FreshnessCacheEntry instance;

  SecondaryComponentBuilder(MainComponent component) {
    this.component = component;
  }
}
