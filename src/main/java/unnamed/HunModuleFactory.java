package unnamed;

import javax.inject.Provider;

/**
 * Injected providers for the heads-up mode's module: the context, and the lazily made smart-reply
 * predictor (a dagger.Lazy) it passes to the overlay.
 */
public final class HunModuleFactory {
    public final Provider contextProvider;
    public final Provider dependencyProvider;

    public HunModuleFactory(Provider contextProvider, Provider dependencyProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }
}
