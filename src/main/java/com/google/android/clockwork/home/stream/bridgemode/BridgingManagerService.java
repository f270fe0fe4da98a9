/*
 * Returns the binder of a BridgingManagerBinder built for this service with a MultiTargetHolder as
 * the ambient controller; each bind creates a fresh holder and a fresh binder wrapper.
 */
package com.google.android.clockwork.home.stream.bridgemode;

import android.content.Intent;
import android.os.IBinder;

import androidx.wear.ambient.AmbientModeSupport;

import unnamed.BridgingManagerBinder;
import unnamed.InjectableBridgingService;
import unnamed.Provider2;

import androidx.wear.ambient.MultiTargetHolder;

/** Service that exposes the bridging manager binder. */
public final class BridgingManagerService extends InjectableBridgingService {

  public Provider2 dependencyProvider;

  @Override
  public final IBinder onBind(Intent intent) {
    MultiTargetHolder ambientController =
        new MultiTargetHolder(this);
    BridgingManagerBinder bridgingManagerBinder =
        new BridgingManagerBinder(this, ambientController);
    // The intent is passed through unchanged, so the returned IBinder is whatever the wrapper
    // produces for it.
    return bridgingManagerBinder.onBind(intent);
  }
}
