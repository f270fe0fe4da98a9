/*
 * Shows the button exactly when the latest pay-enabled event reports it enabled; no state is kept,
 * so dump prints nothing.
 */
package com.google.android.clockwork.sysui.mainui.quickactionsui.buttons.impl;

import unnamed.IndentingPrinter;

import com.google.android.clockwork.sysui.events.PayEnabledStateEvent;

import unnamed.Subscriber;
import unnamed.VisibilityListener;

public class GPayButtonVisibilityListener extends VisibilityListener {
  @Subscriber
  public void onPayEnabledStateEvent(PayEnabledStateEvent event) {
    setVisible(event.isFastPayEnabled);
  }

  @Override
  protected final void dump(IndentingPrinter iw) { }
}
