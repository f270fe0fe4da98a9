/*
 * Reacts to the assistant account update broadcast by injecting its fields through the root
 * component and then asking the account oracle to bind its service. Intents with any other action
 * are ignored, and in that case no injection happens.
 */
package com.google.android.clockwork.home.jovi.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.wear.ambient.MultiTargetHolder;

import unnamed.AssistantAccountOracle;
import unnamed.DaggerEntryPoint;
import unnamed.LogUtil;
import unnamed.RootComponent;

/**
 * Listens for assistant account update broadcasts and notifies the {@link
 * AssistantAccountOracle}.
 */
public class AssistantAccountBroadcastReceiver extends BroadcastReceiver {

  /**
   * Its a member is cast to AssistantAccountOracle in onReceive; the field is filled by the
   * injection call just before that use.
   */
  public MultiTargetHolder oracle;

  @Override
  public final void onReceive(Context context, Intent intent) {
    if ("com.google.android.wearable.ASSISTANT_ACCOUNT_UPDATE".equals(intent.getAction())) {
      LogUtil.debugLoggable("AssistantAccountRcvr", "Assistant account update notification received");

      RootComponent component = (RootComponent) DaggerEntryPoint.getEntryPoint(context, RootComponent.class);
      // Injection has to come before the oracle call, since the oracle field is read straight
      // after it.
      component.getComponent().inject(this);

      ((AssistantAccountOracle) oracle.a).bindService();
    }
  }
}
