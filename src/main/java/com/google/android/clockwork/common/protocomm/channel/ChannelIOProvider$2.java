/*
 * Every state change is logged, but only a disconnect while the provider is active becomes an
 * error. Any reported error goes to the same IOProvider helper whatever its reason.
 */
package com.google.android.clockwork.common.protocomm.channel;

import com.google.android.clockwork.common.protocomm.ConnectionStateListener;
import com.google.android.clockwork.common.protocomm.IOProvider;

/** Listens to the provider's reader and writer; a failure in either is a stream error. */
public final class ChannelIOProvider$2 implements ConnectionStateListener {
    private final IOProvider provider;

    public ChannelIOProvider$2(IOProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onStateChanged(int state) {
        provider.logD("StreamListener.onStateChanged: %s", state);
        // State 1 is disconnected.
        if (provider.active && state == 1) {
            provider.logD("stream disconnected while active, reporting error");
            // A disconnect while inactive, and any other state, is only logged.
            IOProvider.access$300$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2US3IDTQ6UORFDLMIUOR8C5N6SPBC5T1MGOBEDPIMOIAFA1P6UTJ9CHIN4EP9AO______0(provider);
        }
    }

    @Override
    public final void onError(int reason) {
        // The reason is ignored, and unlike onStateChanged the provider's active flag is not
        // checked.
        IOProvider.access$300$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2US3IDTQ6UORFDLMIUOR8C5N6SPBC5T1MGOBEDPIMOIAFA1P6UTJ9CHIN4EP9AO______0(provider);
    }
}
