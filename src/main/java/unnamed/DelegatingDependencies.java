package unnamed;

/**
 * Implements Dependencies by holding a provider to delegate to.
 */
public final class DelegatingDependencies implements Dependencies {
  public final DependencyProvider delegate;

  public DelegatingDependencies(DependencyProvider dependenciesProvider) {
    this.delegate = dependenciesProvider;
  }
}
