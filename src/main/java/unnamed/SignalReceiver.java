package unnamed;

import dagger.Lazy;

/** A receiver whose shared dependency AppComponent injects lazily (injectSignalReceiver). */
public class SignalReceiver {
    public Lazy lazySharedDependency;
}
