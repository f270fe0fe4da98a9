package com.google.android.clockwork.system.telecom;

import android.app.PendingIntent;
import android.telephony.euicc.EuiccManager;

/** Wraps the platform's EuiccManager for the eSIM steps of a factory reset. */
public final class EuiccHelper {
  private final EuiccManager euiccManager;

  public EuiccHelper(EuiccManager euiccManager) {
    this.euiccManager = euiccManager;
  }

  /**
   * Asks the platform to keep the downloaded eSIM subscriptions through the coming factory reset;
   * the result is delivered through the callback intent.
   */
  public void retainSubscriptionsForFactoryReset(PendingIntent callbackIntent) {
    euiccManager.retainSubscriptionsForFactoryReset(callbackIntent);
  }
}
