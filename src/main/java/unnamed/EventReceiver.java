package unnamed;

import dagger.Lazy;

/** A receiver whose shared dependency AppComponent injects lazily (injectEventReceiver). */
public class EventReceiver {
    public Lazy lazySharedDependency;
}
