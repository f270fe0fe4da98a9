/*
 * Adapts an Android Context to the ActivityStarter interface, so callers can launch activities
 * through that interface; each intent is passed to the wrapped context unchanged.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.content.ActivityStarter;

/**
 * Implementation of ActivityStarter that uses Context to start Activities.
 */
public final class ContextActivityStarter implements ActivityStarter {
  private final Context context;

  public ContextActivityStarter(Context context) {
    this.context = context;
  }

  @Override
  public void startActivity(Intent intent) {
    context.startActivity(intent);
  }
}
