package unnamed;

import dagger.internal.DoubleCheck;
import androidx.wear.ambient.AmbientDelegate;

/**
 * Members of AmbientDelegateProvider that nothing in the project calls and whose types are
 * declared nowhere (its two entry-point interfaces, the entry and the delegate builder they
 * return, and the provider only getEntry reads). Moved verbatim; out of the build.
 */
final class AmbientDelegateProviderOrphans implements ProvidedEntrySource, AmbientDelegateSource {
    private AppComponent component;
    private Provider3 delegateProvider;
    private AmbientDelegateProvider selfRef;

    AmbientDelegateProviderOrphans() {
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
