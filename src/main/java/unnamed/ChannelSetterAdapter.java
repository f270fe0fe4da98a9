/*
 * Lets one ChannelSetter target either stream type. Kind 0 stores the info on a
 * ChannelOutputStream, and any other kind stores it on a ChannelInputStream.
 */
package unnamed;

final class ChannelSetterAdapter implements ChannelSetter {
    private final int kind;
    final Object target;

    public ChannelSetterAdapter(ChannelInputStream channelInputStream, int mode) {
        this.kind = mode;
        this.target = channelInputStream;
    }

    public ChannelSetterAdapter(ChannelOutputStream channelOutputStream, int mode) {
        this.kind = mode;
        this.target = channelOutputStream;
    }

    @Override
    public final void setChannel(ChannelClosedInfo closedInfo) {
        // kind must agree with the constructor used. For example, an input stream paired with mode
        // 0 makes setChannel throw ClassCastException.
        switch (this.kind) {
            case 0:
                ((ChannelOutputStream) this.target).channel = closedInfo;
                return;
            default:
                ((ChannelInputStream) this.target).channel = closedInfo;
                return;
        }
    }
}
