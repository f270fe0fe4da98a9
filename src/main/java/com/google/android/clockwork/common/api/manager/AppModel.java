package com.google.android.clockwork.common.api.manager;

import com.google.android.libraries.wear.protogen.App;
import com.google.common.base.Preconditions;

/** Provides info about the app we're running inside of. */
public final class AppModel {
  public final App currentApp;

  public AppModel(App currentApp) {
    // Fails fast on null, so every reader of currentApp can rely on it being set.
    this.currentApp = Preconditions.checkNotNull(currentApp);
  }
}
