/*
 * The base type of stream events, exposing the revision each carries.
 */
package com.google.android.clockwork.common.stream.streammanager;

public interface StreamEvent {
    long getRevision();
}
