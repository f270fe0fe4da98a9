/*
 * Gets the outcome of an SMS send. A result code of 0 opens the wearable ConfirmationActivity; any
 * other code becomes a failure message, chosen by code and read from the contacts activity's
 * resources, and is shown as a toast through the sender's tile wrapper.
 */
package com.google.android.clockwork.sysui.experiences.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.wearable.activity.ConfirmationActivity;

import androidx.wear.ambient.MultiTargetHolder;

import unnamed.LogUtil;
import unnamed.TileWrapper;

/** Receives the result of an attempt to send an SMS message. */
public final class DefaultContactsSmsSender$SmsResultReceiver extends ResultReceiver {
  /**
   * Gives access to the context, the activity holder and the tile wrapper that the result handling
   * uses.
   */
  final DefaultContactsSmsSender sender;

  @Override
  public final void onReceiveResult(int resultCode, Bundle resultData) {
    LogUtil.debugLoggableFormat("ContactsSmsSender", "onReceiveResult %d %s", resultCode,
        resultData);
    if (resultCode == 0) {
      Intent intent = new Intent((Context) this.sender.context, ConfirmationActivity.class);
      ((Context) this.sender.context).startActivity(intent);
      return;
    }

    DefaultContactsSmsSender apiKey = this.sender;

    String string;
    // Codes 1, 6 and 8 share the no-service text, 2 gets the radio-off text, and any other
    // non-zero code, such as 3, gets the generic text.
    switch (resultCode) {
      case 1:
        // fall through
      case 6:
        // fall through
      case 8:
        // Reaching the resources this way requires the holder's target to be a ContactsActivity,
        // or the cast throws ClassCastException.
        string = ((ContactsActivity) ((MultiTargetHolder) apiKey.activityHolder).a).getResources().getString(R.string.contacts_failed_no_service);
        break;
      case 2:
        string = ((ContactsActivity) ((MultiTargetHolder) apiKey.activityHolder).a).getResources().getString(R.string.contacts_failed_radio_off);
        break;
      default:
        string = ((ContactsActivity) ((MultiTargetHolder) apiKey.activityHolder).a).getResources().getString(R.string.contacts_failed_generic);
        break;
    }
    ((TileWrapper) apiKey.tileWrapper).showToastMessage(string, 2);
  }

  public DefaultContactsSmsSender$SmsResultReceiver(DefaultContactsSmsSender apiKey) {
    // new Handler() binds to the calling thread's Looper, so results are posted to that thread; a
    // thread without a Looper throws here.
    super(new Handler());
    this.sender = apiKey;
  }
}
