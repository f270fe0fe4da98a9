/*
 * Holds no members; its private constructor blocks creation outside the class.
 */
package com.google.android.clockwork.sysui.events;

public final class DefaultWatchFaceShowing$Companion {
  private DefaultWatchFaceShowing$Companion() {}
}
