/*
 * Forwards wearable channel close events to the owning ChannelIoProvider and ignores channel
 * openings. The provider drops events for any channel other than its current one; otherwise it
 * reports a disconnect error (code 2) and closes itself.
 */
package unnamed;

import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelApi;

final class ChannelCloseListener implements ChannelApi.ChannelListener {
    final ChannelIoProvider owner;

    @Override
    public final void onChannelOpened(Channel channel) {
    }

    @Override
    public final void onChannelClosed(Channel channel, int closeReason, int appError) {
        owner.handleDisconnectError(channel, "onChannelClosed", closeReason, appError);
    }

    /**
     * A close of only the input half or only the output half is handled exactly like a full
     * channel close.
     */
    @Override
    public final void onInputClosed(Channel channel, int closeReason, int appError) {
        owner.handleDisconnectError(channel, "onInputClosed", closeReason, appError);
    }

    @Override
    public final void onOutputClosed(Channel channel, int closeReason, int appError) {
        owner.handleDisconnectError(channel, "onOutputClosed", closeReason, appError);
    }

    public ChannelCloseListener(final ChannelIoProvider owner) {
        this.owner = owner;
    }
}
