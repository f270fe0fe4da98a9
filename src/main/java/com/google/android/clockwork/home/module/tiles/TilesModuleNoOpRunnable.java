package com.google.android.clockwork.home.module.tiles;

/**
 * Runnable that does nothing.
 */
/*package*/ final class TilesModuleNoOpRunnable implements Runnable {
  /*package*/ static final Runnable INSTANCE = new TilesModuleNoOpRunnable();

  /**
   * Private; use the shared INSTANCE.
   */
  private TilesModuleNoOpRunnable() {}

  @Override
  public void run() {
    // Do nothing
  }
}
