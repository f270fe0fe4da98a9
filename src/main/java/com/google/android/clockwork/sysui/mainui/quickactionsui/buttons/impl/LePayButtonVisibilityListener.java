/*
 * Shows the button when the companion check reports availability, and re-evaluates on every
 * package-change event, whatever package changed. The constructor sets no visibility, so it stays
 * at the base class's default until the first event.
 */
package com.google.android.clockwork.sysui.mainui.quickactionsui.buttons.impl;

import unnamed.IndentingPrinter;

import android.content.Context;

import com.google.android.clockwork.home.events.PackageChangedEvent;

import unnamed.Subscriber;
import unnamed.CompanionUtil;
import unnamed.VisibilityListener;

public final class LePayButtonVisibilityListener extends VisibilityListener {
  private final Context context;

  public LePayButtonVisibilityListener(Context context) {
    this.context = context;
  }

  @Subscriber
  public void onPackageChangedEvent(PackageChangedEvent event) {
    setVisible(CompanionUtil.isLocalEditionAvailable(context));
  }

  @Override
  protected final void dump(IndentingPrinter iw) {
    iw.println(CompanionUtil.isLocalEditionAvailable(context));
  }
}
