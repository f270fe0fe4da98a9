package unnamed;

/** Receives errors and connection state changes from a {@link ChannelIoProvider}. */
public interface ChannelIoListener {
    /**
     * Indicates that an error occurred. The ChannelIOProvider implementation closes its connection
     * right after this call, so additional calls to onStateChanged may occur as a result of the
     * {@link ChannelIoProvider#close} call.
     */
    void onError(int error);

    /**
     * Indicates that the connection state changed.
     *
     * @param state the new connection state
     */
    void onStateChanged(int state);
}
