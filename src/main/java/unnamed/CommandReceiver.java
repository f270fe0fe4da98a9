package unnamed;

import dagger.Lazy;

/** A receiver whose shared dependency AppComponent injects lazily (injectCommandReceiver). */
public class CommandReceiver {
    public Lazy lazySharedDependency;
}
