package com.google.android.clockwork.home.module.dynamicringer;

import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;

/**
 * Receives the feature flag on the UI executor: records it, then starts listening for on-body
 * broadcasts and bus events and publishes the first status.
 */
final class DynamicRingerModule$$Lambda$1 implements CwReactive$Subscriber {
    private final DynamicRingerModule module;

    DynamicRingerModule$$Lambda$1(DynamicRingerModule module) {
        this.module = module;
    }

    @Override
    public final void onComplete(Object result) {
        module.dynamicRingerEnabled = (Boolean) result;
        module.dynamicRingerReceiver.register(module.context);
        module.moduleBus.register(module);
        module.updateDynamicRingerStatus();
    }
}
