package unnamed;

import javax.inject.Provider;

/** Injected context provider and dependency source for the remote mode's module. */
public final class RemoteModuleFactory {
    public final Provider contextProvider;
    public final DependencySource dependencySource;

    public RemoteModuleFactory(Provider contextProvider, DependencySource dependencySource) {
        this.contextProvider = contextProvider;
        this.dependencySource = dependencySource;
    }
}
