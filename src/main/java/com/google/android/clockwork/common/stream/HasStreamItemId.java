package com.google.android.clockwork.common.stream;

/** Classes that have a StreamItemId. */
public interface HasStreamItemId {
    /** Gets the ItemId for this object. */
    StreamItemIdAndRevision getId();
}
