/*
 * Binds clients to smart reply predictions, creating the predictor lazily on the first bind and
 * keeping it for later binds until the service is destroyed, at which point it is closed and
 * cleared.
 */
package com.google.android.clockwork.home.smartreply;

import android.content.Intent;
import android.os.IBinder;

import unnamed.SmartReplyServiceBinder;
import unnamed.Provider3;
import unnamed.SmartReplyPredictor;
import unnamed.SmartReplyServiceBase;

/** Service that provides smart reply predictions. */
public class SmartReplyService extends SmartReplyServiceBase {

  public Provider3 replyHandlerProvider;
  public SmartReplyPredictor replyHandler;

  @Override
  public final IBinder onBind(Intent intent) {
    if (replyHandler == null) {
      replyHandler = (SmartReplyPredictor) replyHandlerProvider.get();
    }
    return new SmartReplyServiceBinder(this);
  }

  @Override
  public final void onDestroy() {
    replyHandler.close();
    // Cleared so that a closed predictor is never reused.
    replyHandler = null;
  }
}
