package com.google.android.clockwork.wcs.media.thirdpartyapi;

import android.content.Intent;
import android.os.IBinder;

public final class ThirdPartyMediaControlService extends Hilt_ThirdPartyMediaControlService {
  /** Set by the Hilt base's onCreate; the binder every client gets. */
  public ThirdPartyMediaControlApiImpl thirdPartyMediaControlApiImpl;

  public ThirdPartyMediaControlService() {
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    // The stub receives media state updates for the service's whole lifetime; onDestroy removes
    // it.
    ThirdPartyMediaControlApiImpl stub = this.thirdPartyMediaControlApiImpl;
    stub.mediaBackend.subscribeMediaStateListener(stub);
  }

  @Override
  public final void onDestroy() {
    // Unregister first, so the stub stops getting state updates before its session list listeners are
    // killed.
    ThirdPartyMediaControlApiImpl stub = this.thirdPartyMediaControlApiImpl;
    stub.mediaBackend.unsubscribeMediaStateListener(stub);
    stub.mediaSessionListListeners.kill();
    super.onDestroy();
  }

  @Override
  public final IBinder onBind(Intent intent) {
    // Every bind gets the same stub, whatever the intent.
    return this.thirdPartyMediaControlApiImpl;
  }
}
