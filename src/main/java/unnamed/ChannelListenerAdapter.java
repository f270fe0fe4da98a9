/*
 * Routes every channel event to DataClient.handleChannel, passing only the channel and dropping
 * the two int arguments of the opened and closed events. The stored ChannelStreamInfo is never
 * consulted by the event methods. It serves only for identity: two adapters are equal, and hash
 * alike, when they wrap equal objects.
 */
package unnamed;

import com.google.android.gms.wearable.Channel;

public final class ChannelListenerAdapter implements ChannelListener {
    private final ChannelStreamInfo callback;

    public ChannelListenerAdapter(ChannelStreamInfo dataClient) {
        this.callback = dataClient;
    }

    @Override
    public final void onOpened(Channel channel, int i, int i2) {
        // All four events go to the same static handler, so the adapter adds no per-event logic.
        DataClient.handleChannel(channel);
    }

    @Override
    public final void onClosed(Channel channel) {
        DataClient.handleChannel(channel);
    }

    @Override
    public final void onInputClosed(Channel channel, int i, int i2) {
        DataClient.handleChannel(channel);
    }

    @Override
    public final void onOutputClosed(Channel channel, int i, int i2) {
        DataClient.handleChannel(channel);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.callback.equals(((ChannelListenerAdapter) obj).callback);
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
