/*
 * Binder handed to bound clients that exposes the running service and its current engine. It adds
 * listeners on the engine's listener handler, where each new listener is given the current status
 * in the same posted step.
 */
package com.google.android.clockwork.home.module.oobe;

import android.os.Binder;

import com.google.android.clockwork.home.common.oobe.OobeListener;

/** The IBinder giving clients access to the OOBE engine. */
public final class OobeServiceBase$OobeBinder extends Binder {
  public final OobeServiceBase service;

  public OobeServiceBase$OobeBinder(OobeServiceBase service) {
    this.service = service;
  }

  public void addListener(final OobeListener oobeListener) {
    OobeEngine engine = service.engine;
    engine.listenerHandler.post(
        () -> {
          engine.listeners.add(oobeListener);
          oobeListener.onStatus(engine.getOobeStatus());
        });
  }
}
