package com.google.android.clockwork.common.stream;

/** Identifies one stream item; StreamItemIdAndRevision.isSameItem compares two of them. */
public interface ItemIdentity {}
