package unnamed;

final class FeatureFlagsHolderProvider implements Provider3 {
  final MainComponent component;

  public FeatureFlagsHolderProvider(MainComponent component) {
    this.component = component;
  }

  /**
   * Builds a new holder on every call; nothing is cached here.
   */
  @Override
  public final Object get() {
    return new FeatureFlagsHolder(this.component.self);
  }
}
