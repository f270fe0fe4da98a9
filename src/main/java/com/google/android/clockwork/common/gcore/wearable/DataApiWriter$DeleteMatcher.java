package com.google.android.clockwork.common.gcore.wearable;

import com.google.common.base.Preconditions;

public final class DataApiWriter$DeleteMatcher {
    /**
     * Fixed at false. No constructor can change it, so these matchers never select the local node.
     */
    public final boolean localNode = false;
    public final String node;
    public final String path;
    public final DataApiWriter$DeleteMatcher$PathMatching pathMatching;

    /**
     * path is required. node may be null, and pathMatching is not checked.
     */
    DataApiWriter$DeleteMatcher(String node, String path, DataApiWriter$DeleteMatcher$PathMatching pathMatching) {
        this.node = node;
        this.path = (String) Preconditions.checkNotNull(path);
        this.pathMatching = pathMatching;
    }

    public final String toString() {
        return String.format("DeleteRequest(%s, %s, %s)", new Object[]{this.node, this.path, this.pathMatching});
    }
}
