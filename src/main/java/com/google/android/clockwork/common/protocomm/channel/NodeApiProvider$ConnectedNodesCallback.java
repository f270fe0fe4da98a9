package com.google.android.clockwork.common.protocomm.channel;

import com.google.android.clockwork.common.protocomm.IOProvider;

/** Stream provider's connected nodes callback - a holder for the subscriber's provider */
public final class NodeApiProvider$ConnectedNodesCallback {
    /** The provider to the subscriber */
    public final IOProvider ioProvider;

    /** Constructor */
    public NodeApiProvider$ConnectedNodesCallback(IOProvider ioProvider) {
        // Holds the subscriber's IO provider; the field is final, so it stays fixed for this
        // callback's lifetime.
        this.ioProvider = ioProvider;
    }
}
