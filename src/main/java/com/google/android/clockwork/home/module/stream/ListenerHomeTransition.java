/*
 * Adapts a stream position-change listener into a HomeTransition by forwarding goHome to the
 * stream layout that the listener holds.
 */
package com.google.android.clockwork.home.module.stream;

import com.google.android.clockwork.home.moduleframework.HomeTransition;

final class ListenerHomeTransition implements HomeTransition {
  private final StreamLayout$OnPositionChangeListener listener;

  ListenerHomeTransition(StreamLayout$OnPositionChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public void goHome() {
    listener.streamLayout.goHome();
  }
}
