// Stand-in for the performance-monitoring library's metric transmitter (the library is not served by
// any registry; metrics are off): where a finished metric is sent.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface PrimesTransmitter {
    /** Sends one finished metric; the future completes when it has been handed on. */
    ListenableFuture send(SessionRecord metric);
}
