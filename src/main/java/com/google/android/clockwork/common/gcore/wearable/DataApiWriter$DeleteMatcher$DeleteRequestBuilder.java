package com.google.android.clockwork.common.gcore.wearable;

import com.google.common.base.Preconditions;

public final class DataApiWriter$DeleteMatcher$DeleteRequestBuilder {
    /**
     * Left null, the resulting matcher carries no node.
     */
    public String node = null;

    /** Set by DeleteMatcher.fromLocalNode(); the matcher then selects this device's node. */
    public boolean localNode = false;

    /**
     * Rejects paths without a leading '/'. The matcher matches that exact path.
     */
    public final DataApiWriter$DeleteMatcher withPath(String path) {
        Preconditions.checkArgument(path.startsWith("/"));
        return new DataApiWriter$DeleteMatcher(this.localNode, this.node, path, DataApiWriter$DeleteMatcher$PathMatching.EXACT);
    }

    /** Like withPath, but the matcher matches every path that starts with the given prefix. */
    public final DataApiWriter$DeleteMatcher withPrefix(String prefix) {
        Preconditions.checkArgument(prefix.startsWith("/"));
        return new DataApiWriter$DeleteMatcher(this.localNode, this.node, prefix, DataApiWriter$DeleteMatcher$PathMatching.PREFIX);
    }
}
