/*
 * Mutable title and body buffers that one recursive text walk appends into.
 */
package com.google.android.clockwork.home.tmp.common.stream.notificationcollector.internal;

public final class RemoteViewExtractor$MutableStringPair {
    public final StringBuilder title = new StringBuilder();
    public final StringBuilder text = new StringBuilder();
}
