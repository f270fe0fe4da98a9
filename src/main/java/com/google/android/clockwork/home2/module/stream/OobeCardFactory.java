/*
 * Builds tutorial cards for items tagged hometutorial or hometutorial.postbutton and gives each
 * card a connection to OobeService. The factory also serves as the cards' binder. The first bind
 * creates and binds one connection, and later binds return that same one. destroy unbinds and
 * clears it, so the next bind starts fresh.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home2.module.oobe.OobeService;
import com.google.android.clockwork.home2.module.oobe.OobeServiceBase;
import com.google.android.clockwork.home2.module.oobe.OobeServiceBase.OobeServiceConnection;
import com.google.android.clockwork.home2.module.oobe.OobeServiceConnectionBinder;
import com.google.android.clockwork.stream.StreamDismisser;

public final class OobeCardFactory implements OobeServiceConnectionBinder, CardFactory {

  public Context mContext;
  public OobeServiceConnection mOobeServiceConnection = null;

  private OobeCardFactory() {
  }

  OobeCardFactory(byte unused) {
    this();
  }

  @Override
  public final boolean canHandle(StreamItem item) {
    String tag = item.id.tag;
    return tag != null && (tag.equals("hometutorial")
                           || tag.equals("hometutorial.postbutton"));
  }

  @Override
  public final StreamCard buildCard(Context context, ViewGroup container,
      SwipeThresholdSuppressor swipeThresholdSuppressor, StreamDismisser dismisser,
      LaunchTransition launchTransition, ActivityStarter activityStarter,
      final CwEventLogger eventLogger) {
    // Must be stored before the card is built, because OobeCard's constructor calls back into
    // bindOobeServiceConnection, which binds with this context. destroy unbinds using the context
    // from the most recent buildCard.
    mContext = context;
    return new OobeCard(context, container, swipeThresholdSuppressor,
        dismisser, launchTransition, activityStarter, eventLogger, this);
  }

  @Override
  public final OobeServiceConnection bindOobeServiceConnection() {
    // Created lazily and shared by every card built until destroy.
    if (mOobeServiceConnection == null) {
      mOobeServiceConnection = new OobeServiceConnection();
      OobeServiceBase.bindForClient(
          mContext,
          mOobeServiceConnection,
          OobeService.class);
    }
    return mOobeServiceConnection;
  }

  @Override
  public final void destroy() {
    if (mOobeServiceConnection != null) {
      mContext.unbindService(mOobeServiceConnection);
      // Clearing the field makes the next bind create a new connection, and it keeps a second
      // destroy from unbinding again.
      mOobeServiceConnection = null;
    }
  }
}
