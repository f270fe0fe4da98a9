package unnamed;

/**
 * That a channel stream's channel was closed, with the close reason and the app's error code the
 * service sent. Once a stream holds one, end of stream and write failures become
 * ChannelIOExceptions.
 */
final class ChannelClosedInfo {
    public final int closeReason;
    public final int appSpecificErrorCode;

    ChannelClosedInfo(int closeReason, int appSpecificErrorCode) {
        this.closeReason = closeReason;
        this.appSpecificErrorCode = appSpecificErrorCode;
    }
}
