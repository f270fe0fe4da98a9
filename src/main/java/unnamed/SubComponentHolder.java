package unnamed;

import dagger.hilt.internal.GeneratedComponent;

public final class SubComponentHolder implements GeneratedComponent {
    public AppComponent component;
    public Provider3 serviceProvider;

    public SubComponentHolder() {
    }

    /**
     * serviceProvider wraps ServiceFactory2 with LazyProviders.of. The no-arg constructor leaves
     * both fields null.
     */
    public SubComponentHolder(AppComponent appComponent) {
        this.component = appComponent;
        this.serviceProvider = LazyProviders.of(new ServiceFactory2(appComponent));
    }
}
