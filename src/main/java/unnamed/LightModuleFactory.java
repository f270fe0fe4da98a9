package unnamed;

import javax.inject.Provider;

/** Injected provider of the light mode's LightModuleSource. */
public final class LightModuleFactory {
    public final Provider sourceProvider;

    public LightModuleFactory(Provider sourceProvider) {
        this.sourceProvider = sourceProvider;
    }
}
