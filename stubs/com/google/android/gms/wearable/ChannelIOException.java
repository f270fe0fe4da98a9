// Stand-in for the Play services wearable data layer's ChannelIOException: a channel stream failed
// because its channel was closed before the stream finished.
package com.google.android.gms.wearable;

import java.io.IOException;

public class ChannelIOException extends IOException {
    public ChannelIOException() {
        super("Channel closed unexpectedly before stream was finished");
    }
}
