package unnamed;

import dagger.Lazy;

/** A receiver whose shared dependency AppComponent injects lazily (injectRequestReceiver). */
public class RequestReceiver {
    public Lazy lazySharedDependency;
}
