/*
 * Field holder for StreamItemId's constructor, which rejects a null packageName.
 */
package com.google.android.clockwork.common.stream;

public final class StreamItemId$Builder {
    public int id;
    public String notifKey;
    public String packageName;
    public String tag;
}
