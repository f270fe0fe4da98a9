/*
 * Declares one method that injects dependencies into a given OobeService.
 */
package com.google.android.clockwork.home.oobe;

public interface OobeService_GeneratedInjector {
  void injectOobeService(OobeService oobeService);
}
