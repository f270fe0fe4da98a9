/*
 * A channel listener bound to a single IOProvider. Opening a channel is ignored, while the three
 * close callbacks all forward the provider, the channel, the callback's name and both codes to the
 * same static IOProvider helper. The three events therefore differ only by the name string handed
 * over.
 */
package com.google.android.clockwork.common.protocomm.channel;

import com.google.android.clockwork.common.protocomm.IOProvider;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelApi;

/** Reports the closing of the provider's channel, or of either of its streams, as a disconnect. */
public final class ChannelIOProvider$1 implements ChannelApi.ChannelListener {
    /**
     * The provider that every callback reports to; each listener instance serves only this one
     * provider.
     */
    private final IOProvider provider;

    public ChannelIOProvider$1(IOProvider provider) {
        this.provider = provider;
    }

    /**
     * Left empty: this listener takes no action when a channel opens.
     */
    @Override
    public final void onChannelOpened(Channel channel) {
    }

    @Override
    public final void onChannelClosed(Channel channel, int closeReason, int appSpecificErrorCode) {
        // The name string tells the helper which callback fired; closeReason and
        // appSpecificErrorCode are passed through unchanged.
        IOProvider.access$000$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2US3IDTQ6UORFDLMIUOR8C5N6SPBC5T1MGOBEDPIMOIAFA1P6UTJ9CHIN4EQCCDNMQBR7DTNMER355TGMSP3IDTKM8BR7DLPIUTR5C5P62OJCCKNK6Q31DPN6AR1R9HL62TJ15TM62RJ75T9N8SJ9DPJJMIA955B0____0(provider, channel, "onChannelClosed", closeReason, appSpecificErrorCode);
    }

    @Override
    public final void onInputClosed(Channel channel, int closeReason, int appSpecificErrorCode) {
        // Same helper as onChannelClosed, tagged onInputClosed.
        IOProvider.access$000$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2US3IDTQ6UORFDLMIUOR8C5N6SPBC5T1MGOBEDPIMOIAFA1P6UTJ9CHIN4EQCCDNMQBR7DTNMER355TGMSP3IDTKM8BR7DLPIUTR5C5P62OJCCKNK6Q31DPN6AR1R9HL62TJ15TM62RJ75T9N8SJ9DPJJMIA955B0____0(provider, channel, "onInputClosed", closeReason, appSpecificErrorCode);
    }

    @Override
    public final void onOutputClosed(Channel channel, int closeReason, int appSpecificErrorCode) {
        // Same helper again, tagged onOutputClosed, so a closed output stream is treated like the
        // other two closes.
        IOProvider.access$000$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2US3IDTQ6UORFDLMIUOR8C5N6SPBC5T1MGOBEDPIMOIAFA1P6UTJ9CHIN4EQCCDNMQBR7DTNMER355TGMSP3IDTKM8BR7DLPIUTR5C5P62OJCCKNK6Q31DPN6AR1R9HL62TJ15TM62RJ75T9N8SJ9DPJJMIA955B0____0(provider, channel, "onOutputClosed", closeReason, appSpecificErrorCode);
    }
}
