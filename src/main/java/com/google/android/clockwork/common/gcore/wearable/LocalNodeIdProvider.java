package com.google.android.clockwork.common.gcore.wearable;

import java.io.IOException;

/**
 * Returns the local node id, blocking until it is known; failures surface as IOException.
 */
public interface LocalNodeIdProvider {
    String getLocalNodeIdSync() throws IOException;
}
