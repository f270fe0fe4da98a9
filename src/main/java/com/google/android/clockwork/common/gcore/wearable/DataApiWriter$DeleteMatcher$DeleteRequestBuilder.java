package com.google.android.clockwork.common.gcore.wearable;

import com.google.common.base.Preconditions;

public final class DataApiWriter$DeleteMatcher$DeleteRequestBuilder {
    /**
     * Left null, the resulting matcher carries no node.
     */
    public String node = null;

    /**
     * Rejects paths without a leading '/'. The matcher built here always uses EXACT matching,
     * never PREFIX.
     */
    public final DataApiWriter$DeleteMatcher withPath(String path) {
        Preconditions.checkArgument(path.startsWith("/"));
        return new DataApiWriter$DeleteMatcher(this.node, path, DataApiWriter$DeleteMatcher$PathMatching.EXACT);
    }
}
