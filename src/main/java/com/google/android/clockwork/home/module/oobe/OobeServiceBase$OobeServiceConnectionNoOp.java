/*
 * Connection used once the tutorial is finished. It never binds, reports itself unbound, and
 * discards every event, UI mode change and listener. Callers can therefore keep calling it without
 * checking state.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.home.common.oobe.OobeListener;
import com.google.android.clockwork.home.common.oobe.OobeServiceConnection;
import com.google.android.clockwork.home.common.uimode.UiMode;

/** Implementation of {@link OobeServiceConnection} that's a no-op. */
public final class OobeServiceBase$OobeServiceConnectionNoOp implements OobeServiceConnection {

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    // no-op
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    // no-op.
  }

  @Override
  public boolean isBound() {
    // Always false, so clients that check isBound treat this connection as permanently
    // disconnected.
    return false;
  }

  @Override
  public void onStreamItemEvent(int eventType, StreamItemId itemId) {
    // no-op.
  }

  @Override
  public void onStreamItemEvent(int oobeEventType) {
  }

  @Override
  public void onUiModeChange(UiMode uiMode) {
    // no-op.
  }

  @Override
  public void bind(Context context) {
    // no-op.
  }

  @Override
  public void addListener(OobeListener listener) {
    // no-op.
  }

  @Override
  public void removeListener(OobeListener listener) {
    // no-op.
  }
}
