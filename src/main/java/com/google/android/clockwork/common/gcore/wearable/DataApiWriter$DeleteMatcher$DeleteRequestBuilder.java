package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.libraries.stitch.binder.BinderProvider$Initializer;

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
        BinderProvider$Initializer.checkArgument(path.startsWith("/"));
        return new DataApiWriter$DeleteMatcher(this.node, path, DataApiWriter$DeleteMatcher$PathMatching.EXACT);
    }
}
