package com.google.android.clockwork.home.updates;

import dagger.Lazy;

import unnamed.InjectingGservicesReceiver;

/**
 * The gservices change receiver: InjectingGservicesReceiver injects it on its first broadcast and
 * AppComponent.injectGservicesChangedReceiver sets its shared dependency lazily.
 */
public class GservicesChangedReceiver extends InjectingGservicesReceiver {
    public Lazy lazySharedDependency;
}
