/*
 * Factory that the lazy INSTANCE supplier uses to build the notifier from a context. It combines
 * the shared wearable client with preferences wrapped from the "WatchFaceFavorites" file, which
 * supply the promoted watch face list.
 */
package com.google.android.clockwork.home.watchfaces;

import android.content.Context;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.host.WearableHost;

final class DataItemCompanionWatchFaceNotifier$1 implements LazyContextSupplier$InstanceCreator {

  public final Object createNewInstance(final Context context) {
    return new DataItemCompanionWatchFaceNotifier(
        WearableHost.getSharedClient(),
        CwPrefs.wrap(context, /* preferencesFileName= */ "WatchFaceFavorites"));
  }

  DataItemCompanionWatchFaceNotifier$1() {}
}
