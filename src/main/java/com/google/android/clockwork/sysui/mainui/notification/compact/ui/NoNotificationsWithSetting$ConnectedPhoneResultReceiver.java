/*
 * Receives a result about the connected phone on a Handler bound to the creating thread, and shows
 * or hides a button from it: a result code of 0 shows the button and sets a click listener that
 * holds this receiver, and any other code hides it.
 */
package com.google.android.clockwork.sysui.mainui.notification.compact.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.Button;

import unnamed.ConnectedPhoneClickListener;
import unnamed.LogUtil;
import unnamed.NoNotifsCard;

public final class NoNotificationsWithSetting$ConnectedPhoneResultReceiver extends ResultReceiver {
  public final NoNotifsCard callback;
  private final Button button;

  public NoNotificationsWithSetting$ConnectedPhoneResultReceiver(NoNotifsCard callback, Button button) {
    super(new Handler());
    this.callback = callback;
    this.button = button;
  }

  @Override
  public final void onReceiveResult(int resultCode, Bundle resultData) {
    LogUtil.debugFormat("NoNotifsWithSetting", "onReceiveResult resultCode: %d, resultData: %s", resultCode, resultData);
    if (resultCode != 0) {
      button.setVisibility(View.GONE);
    } else {
      button.setVisibility(View.VISIBLE);
      button.setOnClickListener(new ConnectedPhoneClickListener(this));
    }
  }
}
