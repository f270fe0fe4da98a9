/*
 * Implements CwLeakCanaryProxy with methods that do nothing.
 */
package com.google.android.clockwork.common.leakcanary.proxy;

public final class CwLeakCanaryNoop implements CwLeakCanaryProxy {
  @Override
  public final void watchAllActivities() {
  }

  @Override
  public final void setAnalysisEnabled() {
  }
}
