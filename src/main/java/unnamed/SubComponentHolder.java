package unnamed;

import dagger.internal.SingleCheck;
import dagger.hilt.internal.GeneratedComponent;

public final class SubComponentHolder implements GeneratedComponent {
    public AppComponent component;
    public Provider3 serviceProvider;

    public SubComponentHolder() {
    }

    /**
     * serviceProvider wraps ServiceFactory2 with SingleCheck.provider. The no-arg constructor leaves
     * both fields null.
     */
    public SubComponentHolder(AppComponent appComponent) {
        this.component = appComponent;
        this.serviceProvider = SingleCheck.provider(new ServiceFactory2(appComponent));
    }
}
