package unnamed;

import dagger.Lazy;

/** A receiver whose shared dependency AppComponent injects lazily (injectStateReceiver). */
public class StateReceiver {
    public Lazy lazySharedDependency;
}
