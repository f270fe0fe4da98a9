/*
 * Picks the connection kind for a client. It builds the exploratory recipe only to read its
 * version. It returns the no-op connection once that version's tutorial is stored as completed,
 * and a live buffering connection otherwise.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.Context;

import com.google.android.clockwork.home.common.oobe.OobeServiceConnection;
import com.google.android.clockwork.home.common.oobe.OobeServiceConnection$Factory;

/**
 * Creates a no-op connection once the exploratory tutorial has been completed, and a live
 * connection otherwise.
 */
public final class OobeServiceBase$OobeServiceConnectionImplFactory implements OobeServiceConnection$Factory {
  @Override
  public OobeServiceConnection createConnection(Context context) {
    OobePrefsProvider oobePrefsProvider = (OobePrefsProvider) OobePrefsProvider.INSTANCE.get(context);
    OobeRecipe recipe =
        OobeService.createOobeRecipeInternal(context, OobeEngine.TutorialType.EXPLORATORY);

    if (oobePrefsProvider.hasCompletedTutorial(recipe.getVersion())) {
      return new OobeServiceBase$OobeServiceConnectionNoOp();
    } else {
      return new OobeServiceBase$OobeServiceConnectionImpl();
    }
  }
}
