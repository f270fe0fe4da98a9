package com.google.android.clockwork.wcs.media.thirdpartyapi;

import android.content.Intent;
import android.os.IBinder;

import unnamed.BaseMediaControlService;
import unnamed.MediaControlManager;
import unnamed.ThirdPartyMediaControlStub;

public final class ThirdPartyMediaControlService extends BaseMediaControlService {
  public ThirdPartyMediaControlStub binder;

  public ThirdPartyMediaControlService() {
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    // The stub receives media state updates for the service's whole lifetime; onDestroy removes
    // it.
    ThirdPartyMediaControlStub stub = this.binder;
    ((MediaControlManager) stub.mediaController.instance).mediaStateListeners.add(stub);
  }

  @Override
  public final void onDestroy() {
    // Unregister first, so the stub stops getting state updates before its listenerCallbacks are
    // killed.
    ThirdPartyMediaControlStub stub = this.binder;
    ((MediaControlManager) stub.mediaController.instance).mediaStateListeners.remove(stub);
    stub.listenerCallbacks.kill();
    super.onDestroy();
  }

  @Override
  public final IBinder onBind(Intent intent) {
    // Every bind gets the same stub, whatever the intent.
    return this.binder;
  }
}
