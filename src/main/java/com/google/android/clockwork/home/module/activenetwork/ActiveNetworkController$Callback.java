package com.google.android.clockwork.home.module.activenetwork;

/**
 * Receives the active network from ActiveNetworkController and emits an event
 * when it changes.
 *
 */
public final class ActiveNetworkController$Callback {

  private final ActiveNetworkModule module;

  ActiveNetworkController$Callback(ActiveNetworkModule module) {
    this.module = module;
  }

  public final void onHandleChange(int activeNetwork) {
    // Emits only on a change, so repeated broadcasts for the same network produce a single event.
    if (activeNetwork != module.activeNetwork) {
      module.activeNetwork = activeNetwork;
      module.moduleBus.emit(module.produceEvent());
    }
  }
}
