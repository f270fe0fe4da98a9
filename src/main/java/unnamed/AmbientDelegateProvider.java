package unnamed;

import dagger.internal.DoubleCheck;
import androidx.wear.ambient.AmbientDelegate;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component for ambient delegates. The no-arg constructor leaves every field null, so only the
 * AppComponent constructor gives a usable instance.
 */
public final class AmbientDelegateProvider implements ProvidedEntrySource, AmbientDelegateSource, GeneratedComponent {
    private AppComponent component;
    private Provider3 delegateProvider;
    private AmbientDelegateProvider selfRef;

    public AmbientDelegateProvider() {
    }

    public AmbientDelegateProvider(AppComponent appComponent) {
        this.selfRef = this;
        this.component = appComponent;
        this.delegateProvider = DoubleCheck.provider(new IndexedFactory(1));
    }

    @Override
    public final ProvidedEntry getEntry() {
        return (ProvidedEntry) this.delegateProvider.get();
    }

    @Override
    public final AmbientDelegate createAmbientDelegate() {
        // Builds a new AmbientDelegate on every call, passing this component as selfRef.
        return new AmbientDelegate(this.component, this.selfRef);
    }
}
