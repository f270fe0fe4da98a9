/*
 * Pairs a channel listener with a string and forwards every channel event, arguments unchanged, to
 * the wrapped listener. equals and hashCode combine the string and the listener. As a result, two
 * wrappers of the same listener under the same string compare equal and hash alike, and wrappers
 * under different strings stay distinct.
 */
package unnamed;

import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.Channel;

final class NamedChannelListener implements ChannelApi.ChannelListener {
    private final String namespace;
    private final ChannelApi.ChannelListener listener;

    public NamedChannelListener(String str, ChannelApi.ChannelListener channelListener) {
        // The string is not checked here, but equals and hashCode call methods on it, so it must
        // be non-null.
        this.namespace = str;
        // The listener is checked through WearUtils2.checkNotNull before it is stored, because
        // equals and hashCode call methods on it.
        WearUtils2.checkNotNull(channelListener);
        this.listener = channelListener;
    }

    @Override
    public final void onChannelClosed(Channel channel, int i, int i2) {
        this.listener.onChannelClosed(channel, i, i2);
    }

    @Override
    public final void onChannelOpened(Channel channel) {
        this.listener.onChannelOpened(channel);
    }

    @Override
    public final void onInputClosed(Channel channel, int i, int i2) {
        this.listener.onInputClosed(channel, i, i2);
    }

    @Override
    public final void onOutputClosed(Channel channel, int i, int i2) {
        this.listener.onOutputClosed(channel, i, i2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamedChannelListener)) {
            return false;
        }
        NamedChannelListener namedChannelListener = (NamedChannelListener) obj;
        // Both fields must match. For example, the same listener under two different strings gives
        // false.
        if (!this.listener.equals(namedChannelListener.listener) || !this.namespace.equals(namedChannelListener.namespace)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal wrappers always produce equal hash codes.
        return (this.namespace.hashCode() * 31) + this.listener.hashCode();
    }
}
