/*
 * Holds the host app taken from the AppModel at construction; the sync runnable uses it to match
 * the writers and creators of data specs.
 */
package com.google.android.clockwork.common.api.manager;

import com.google.android.libraries.wear.protogen.App;
import com.google.common.base.Preconditions;

/** Provides a wrapper over the Wearable DataApi. */
public final class DataManagerImpl {
  public final App hostApp;

  public DataManagerImpl(AppModel appModel) {
    hostApp = Preconditions.checkNotNull(appModel).currentApp;
  }
}
