package unnamed;

import dagger.Lazy;

/** A receiver whose shared dependency AppComponent injects lazily (injectUpdateReceiver). */
public class UpdateReceiver {
    public Lazy lazySharedDependency;
}
