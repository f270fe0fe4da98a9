/*
 * Operations to watch activities and enable analysis, with INSTANCE as one shared
 * InitializableSupplier for this interface.
 */
package com.google.android.clockwork.common.leakcanary.proxy;

import com.google.android.clockwork.common.suppliers.InitializableSupplier;

public interface CwLeakCanaryProxy {
  static final InitializableSupplier INSTANCE = new InitializableSupplier();

  void setAnalysisEnabled();

  void watchAllActivities();
}
