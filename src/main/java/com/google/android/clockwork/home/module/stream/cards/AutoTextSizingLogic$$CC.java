/*
 * Adapts a StreamModule to HomeTransition. A goHome call is passed straight on to the module's
 * streamLayout.goHome().
 */
package com.google.android.clockwork.home.module.stream.cards;

import com.google.android.clockwork.home.module.stream.StreamModule;
import com.google.android.clockwork.home.moduleframework.HomeTransition;

public final /* synthetic */ class AutoTextSizingLogic$$CC implements HomeTransition {
    private final StreamModule module;

    @Override
    public void goHome() {
        module.streamLayout.goHome();
    }

    public AutoTextSizingLogic$$CC(StreamModule module) {
        this.module = module;
    }
}
