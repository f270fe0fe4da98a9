/*
 * Bound service that returns a fresh binder wrapping itself for every bind request.
 */
package com.google.android.clockwork.stream.bridger;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BridgingManagerService extends Service {

  @Override
  public IBinder onBind(Intent intent) {
    return new BridgingManagerServiceBinder(this);
  }
}
