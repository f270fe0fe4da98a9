/*
 * Asked on each insets pass; true keeps the caller's top edge.
 */
package com.google.android.clockwork.home.hun;

public interface TouchableInsetsController$PeekingStateCallback {
    boolean isPeeking();
}
