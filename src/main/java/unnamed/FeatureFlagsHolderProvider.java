package unnamed;

import javax.inject.Provider;

final class FeatureFlagsHolderProvider implements Provider {
  final MainComponent component;

  public FeatureFlagsHolderProvider(MainComponent component) {
    this.component = component;
  }

  /**
   * Builds a new builder on every call; nothing is cached here.
   */
  @Override
  public final Object get() {
    return new SecondaryComponentBuilder(this.component.self);
  }
}
