/*
 * Removes one listener from the facade's listener set and marks the facade REMOVING_LISTENER while
 * it does. Removing a listener that is not present changes nothing.
 */
package com.google.android.clockwork.wcs.watchfaces.active;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;

/** Unsubscribes a listener from the {@link ActiveWatchFaceFacade.ActiveWatchFaceListener} changed events. */
public final class UnsubscribeWatchFaceChangeRunnable extends AbstractCwRunnable {
  final ActiveWatchFaceFacade facade;
  final ActiveWatchFaceFacade.ActiveWatchFaceListener listener;

  public UnsubscribeWatchFaceChangeRunnable(
      ActiveWatchFaceFacade watchFaceFacade, ActiveWatchFaceFacade.ActiveWatchFaceListener listener) {
    super("unsubscribeWatchFaceChange");
    this.facade = watchFaceFacade;
    this.listener = listener;
  }

  @Override
  public final void run() {
    // Writes the facade's fields directly, so this belongs on the facade's executor, where every
    // other task reads or changes them.
    facade.threadState = ActiveWatchFaceFacade.State.REMOVING_LISTENER;
    facade.listeners.remove(listener);
    facade.threadState = ActiveWatchFaceFacade.State.IDLE;
  }
}
