/*
 * Declares the hook that injects dependencies into a HintOverlayService instance.
 */
package com.google.android.clockwork.sysui.common.hintoverlay;

public interface HintOverlayService_GeneratedInjector {
  void injectHintOverlayService(HintOverlayService hintOverlayService);
}
