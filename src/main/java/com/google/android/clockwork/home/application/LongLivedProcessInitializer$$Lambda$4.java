/*
 * On each phenotype flag change, reruns setupPayCode, which switches the pay components between
 * the FastPay set and the older pay set according to whether the device is pay capable.
 */
package com.google.android.clockwork.home.application;

import android.content.Context;

import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListener;

public final class LongLivedProcessInitializer$$Lambda$4 implements PhenotypeFlagListener {
  private final LongLivedProcessInitializer initializer;
  private final Context context;

  public LongLivedProcessInitializer$$Lambda$4(LongLivedProcessInitializer initializer, Context context) {
    this.initializer = initializer;
    this.context = context;
  }

  @Override
  public final void onPhenotypeFlagsChanged() {
    LongLivedProcessInitializer.setupPayCode(context);
  }
}
