/*
 * Identifies a channel by id string, owning package and bridged flag.
 */
package com.google.android.clockwork.common.stream.channels;

public interface CwChannelId {
    String getId();

    String getPackage();

    boolean isBridged();
}
