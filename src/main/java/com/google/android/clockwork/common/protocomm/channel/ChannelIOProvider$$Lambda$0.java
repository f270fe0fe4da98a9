package com.google.android.clockwork.common.protocomm.channel;

import com.google.android.clockwork.common.protocomm.IOProvider;

/**
 * The provider's timeout: fires when the current checkpoint is not reached in time. It reports
 * to the controller, then tears down as an init error (code 1).
 */
public final class ChannelIOProvider$$Lambda$0 implements Runnable {
    private final IOProvider provider;

    public ChannelIOProvider$$Lambda$0(IOProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void run() {
        IOProvider provider = this.provider;
        provider.logW("timeout waiting for %s", provider.timeoutCheckpoint);
        synchronized (provider.lock) {
            provider.callback.controller.callback.onTimeout();
            // Example: checkpoint "streams" gives "Timed out waiting for streams".
            provider.handleInitError("Timed out waiting for ".concat(String.valueOf(provider.timeoutCheckpoint)));
        }
    }
}
