/*
 * Default callback stub in which every callback throws UnsupportedOperationException. Only
 * onLogEvent is non-final, so a subclass can override that one callback while the rest keep
 * throwing.
 */
package com.google.android.gms.clearcut.internal;

import com.google.android.gms.common.api.Status;

public class DefaultClearcutLoggerCallbacks extends IClearcutLoggerCallbacks$Stub {
  public void onLogEvent(Status status) { throw new UnsupportedOperationException(); }
  public final void onLogError() { throw new UnsupportedOperationException(); }
  public final void onForceUpload() { throw new UnsupportedOperationException(); }
  public final void onGetLogEventParcelables() { throw new UnsupportedOperationException(); }
  public final void onStartCollectForDebug() { throw new UnsupportedOperationException(); }
  public final void onStopCollectForDebug() { throw new UnsupportedOperationException(); }
  public final void onGetCollectForDebugExpiryTime() { throw new UnsupportedOperationException(); }
  public final void onGetLogEventParcelablesDataBuffer() { throw new UnsupportedOperationException(); }
}
