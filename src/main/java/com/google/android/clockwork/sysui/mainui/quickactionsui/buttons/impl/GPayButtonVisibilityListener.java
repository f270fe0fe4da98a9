package com.google.android.clockwork.sysui.mainui.quickactionsui.buttons.impl;

import com.google.android.clockwork.sysui.events.PayEnabledStateEvent;

import unnamed.DumpWriter;
import unnamed.EventHandler;
import unnamed.VisibilityListener;

/**
 * Visibility simply tracks the latest pay-enabled event.
 */
public class GPayButtonVisibilityListener extends VisibilityListener {
  @EventHandler
  public void onPayEnabledStateEvent(PayEnabledStateEvent event) {
    setVisible(event.enabled);
  }

  @Override
  protected final void dump(DumpWriter iw) { }
}
