package com.google.android.clockwork.home.moduleframework;

import com.google.android.clockwork.common.io.Dumpable;

/**
 * Common interface for all homescreen modules. Every module may register itself on the module
 * bus.
 */
public interface HomeModule extends Dumpable, ModuleBus$Registrant {
  /**
   * Called when any resources/handles/etc associated with this module should be destroyed.
   */
  void destroy();
}
