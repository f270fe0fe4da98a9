package unnamed;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Component for ambient delegates. The no-arg constructor leaves every field null, so only the
 * AppComponent constructor gives a usable instance.
 */
public final class AmbientDelegateProvider implements GeneratedComponent {
    private AppComponent component;
    private AmbientDelegateProvider selfRef;

    public AmbientDelegateProvider() {
    }

    public AmbientDelegateProvider(AppComponent appComponent) {
        this.selfRef = this;
        this.component = appComponent;
    }
}
