package unnamed;

import dagger.Lazy;

/**
 * Implements Dependencies by holding a lazy provider to delegate to.
 */
public final class DelegatingDependencies implements Dependencies {
  public final Lazy delegate;

  public DelegatingDependencies(Lazy dependenciesProvider) {
    this.delegate = dependenciesProvider;
  }
}
