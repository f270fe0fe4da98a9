package com.google.android.clockwork.home.complications.providers;

import android.app.Service;
import android.content.Intent;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.IComplicationManager;
import android.support.wearable.complications.IComplicationProvider;

/** The complication manager the provider tests hand in: keeps the last data a provider sends. */
final class ComplicationRecorder extends IComplicationManager.Stub {
  ComplicationData sent;

  @Override
  public void updateComplicationData(int complicationId, ComplicationData data) {
    sent = data;
  }

  /** Binds a provider service as the system does for an update request. */
  static IComplicationProvider bind(Service service) {
    return IComplicationProvider.Stub.asInterface(
        service.onBind(
            new Intent("android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST")));
  }
}
