package com.google.android.clockwork.home.moduleframework;

import com.google.android.clockwork.common.io.Dumpable;

/**
 * Common interface for all homescreen modules.
 */
public interface HomeModule extends Dumpable {
  /**
   * Called when any resources/handles/etc associated with this module should be destroyed.
   */
  void destroy();
}
