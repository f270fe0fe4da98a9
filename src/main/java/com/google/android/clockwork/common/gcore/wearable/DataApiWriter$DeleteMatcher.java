package com.google.android.clockwork.common.gcore.wearable;

import com.google.common.base.Preconditions;

public final class DataApiWriter$DeleteMatcher {
    /**
     * True for matchers built from fromLocalNode(): they select this device's node, and node is
     * then null.
     */
    public final boolean localNode;
    public final String node;
    public final String path;
    public final DataApiWriter$DeleteMatcher$PathMatching pathMatching;

    /**
     * path is required. node may be null, and pathMatching is not checked.
     */
    DataApiWriter$DeleteMatcher(String node, String path, DataApiWriter$DeleteMatcher$PathMatching pathMatching) {
        this(false, node, path, pathMatching);
    }

    DataApiWriter$DeleteMatcher(boolean localNode, String node, String path, DataApiWriter$DeleteMatcher$PathMatching pathMatching) {
        this.localNode = localNode;
        this.node = node;
        this.path = (String) Preconditions.checkNotNull(path);
        this.pathMatching = pathMatching;
    }

    /** Starts a matcher for the data items of this device's node. */
    public static DataApiWriter$DeleteMatcher$DeleteRequestBuilder fromLocalNode() {
        DataApiWriter$DeleteMatcher$DeleteRequestBuilder builder = new DataApiWriter$DeleteMatcher$DeleteRequestBuilder();
        builder.localNode = true;
        return builder;
    }

    /** Starts a matcher for the data items of the given node. */
    public static DataApiWriter$DeleteMatcher$DeleteRequestBuilder withNode(String node) {
        DataApiWriter$DeleteMatcher$DeleteRequestBuilder builder = new DataApiWriter$DeleteMatcher$DeleteRequestBuilder();
        builder.node = node;
        return builder;
    }

    /** Starts a matcher for the data items of every node. */
    public static DataApiWriter$DeleteMatcher$DeleteRequestBuilder fromAnyNode() {
        return new DataApiWriter$DeleteMatcher$DeleteRequestBuilder();
    }

    public final String toString() {
        return String.format("DeleteRequest(%s, %s, %s)", new Object[]{this.node, this.path, this.pathMatching});
    }
}
