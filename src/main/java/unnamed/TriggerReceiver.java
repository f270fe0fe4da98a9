package unnamed;

import dagger.Lazy;

/** A receiver whose shared dependency AppComponent injects lazily (injectTriggerReceiver). */
public class TriggerReceiver {
    public Lazy lazySharedDependency;
}
