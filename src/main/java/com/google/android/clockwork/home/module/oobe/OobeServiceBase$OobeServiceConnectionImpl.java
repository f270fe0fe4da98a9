/*
 * Client side of the OOBE service binding that buffers calls made before the service connects.
 * While unbound, stream item events, UI mode changes and listeners are kept in pending lists. On
 * connection, the binder is cast from the IBinder, pending events are replayed into the engine in
 * arrival order, and pending listeners are then added. While bound, calls go straight to the
 * engine of the bound service.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.util.Pair;

import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.home.common.oobe.OobeListener;
import com.google.android.clockwork.home.common.oobe.OobeServiceConnection;
import com.google.android.clockwork.home.common.uimode.UiMode;

import java.util.ArrayList;
import java.util.List;

/** Implementation of {@link OobeServiceConnection}. */
public final class OobeServiceBase$OobeServiceConnectionImpl implements OobeServiceConnection {

  /** Non-null when service is connected. */
  OobeServiceBase$OobeBinder oobeBinder;

  /**
   * Each entry pairs an event type with a StreamItemId, null, or, for event 17, a UiMode; the type
   * and payload decide how the entry is replayed.
   */
  private final ArrayList pendingEvents = new ArrayList<>();
  final List pendingListeners = new ArrayList<>();

  @Override
  public void onServiceConnected(ComponentName name, IBinder iBinder) {
    oobeBinder = (OobeServiceBase$OobeBinder) iBinder;
    // Finish up pending events; event 17 is a UI mode change.
    for (int i = 0, len = pendingEvents.size(); i < len; ++i) {
      Pair pair = (Pair) pendingEvents.get(i);
      // For example, a pending (17, mode) goes to enqueueEventInternal with the mode. A pending
      // (n, itemId) uses the two-argument enqueueEvent, and (n, null) uses the one-argument form,
      // since null is not a StreamItemId.
      if ((int) pair.first != 17) {
        if (pair.second instanceof StreamItemId) {
          oobeBinder.service.engine.enqueueEvent((int) pair.first, (StreamItemId) pair.second);
        } else {
          oobeBinder.service.engine.enqueueEvent((int) pair.first);
        }
      } else {
        oobeBinder.service.engine.enqueueEventInternal(17, null, (UiMode) pair.second);
      }
    }
    pendingEvents.clear();

    // Add pending OobeListeners to the service.
    for (Object listener : pendingListeners) {
      oobeBinder.addListener((OobeListener) listener);
    }
    pendingListeners.clear();
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    // After a disconnect, later calls buffer into the pending lists again until the next
    // onServiceConnected.
    oobeBinder = null;
  }

  @Override
  public boolean isBound() {
    return oobeBinder != null;
  }

  @Override
  public void onStreamItemEvent(int eventType, StreamItemId itemId) {
    if (oobeBinder != null) {
      oobeBinder.service.engine.enqueueEvent(eventType, itemId);
    } else {
      pendingEvents.add(new Pair<>(eventType, itemId));
    }
  }

  @Override
  public void onStreamItemEvent(int oobeEventType) {
    if (oobeBinder != null) {
      oobeBinder.service.engine.enqueueEvent(oobeEventType);
    } else {
      pendingEvents.add(new Pair<>(oobeEventType, null /* itemId */));
    }
  }

  @Override
  public void onUiModeChange(UiMode uiMode) {
    if (oobeBinder != null) {
      oobeBinder.service.engine.enqueueEventInternal(17, null, uiMode);
    } else {
      pendingEvents.add(new Pair<>(17, uiMode));
    }
  }

  @Override
  public void bind(Context context) {
    OobeServiceBase.bindForClient(context, this, OobeService.class);
  }

  @Override
  public void addListener(OobeListener oobeListener) {
    if (oobeBinder != null) {
      oobeBinder.addListener(oobeListener);
    } else {
      // Add to the list for later.
      pendingListeners.add(oobeListener);
    }
  }

  @Override
  public void removeListener(OobeListener listener) {
    if (oobeBinder == null) {
      // While unbound, the listener can only be in the pending list. Once bound, removal is posted
      // to the same handler that adds listeners, so adds and removes keep their order.
      pendingListeners.remove(listener);
    } else {
      OobeEngine engine = oobeBinder.service.engine;
      engine.listenerHandler.post(() -> engine.listeners.remove(listener));
    }
  }
}
