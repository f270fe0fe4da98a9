package com.google.android.clockwork.home.tmp.common.stream.internal.dismissal;

/** Listener registered with the DismissalManager on behalf of a filterer. */
public final class ManagedDismissalListener {

  /**
   * Points back to the decorator that registered this listener with the manager.
   */
  public final ManagedDismissalDecoratorForStreamFilterer filterer;

  public ManagedDismissalListener(ManagedDismissalDecoratorForStreamFilterer filterer) {
    this.filterer = filterer;
  }
}
