package unnamed;

import dagger.Lazy;

/** A receiver whose shared dependency AppComponent injects lazily (injectActionReceiver). */
public class ActionReceiver {
    public Lazy lazySharedDependency;
}
