/*
 * INSTANCE is a LazyContextSupplier whose creator builds a snapshotter from the
 * WatchFaceVisibility obtained for the same context. The constructor is package-private and
 * rejects a null visibility, so code in other packages gets an instance only through INSTANCE.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.home.watchfaces.WatchFaceVisibility;
import com.google.common.base.Preconditions;

public final class WatchFaceSnapshotter {
  public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
    @Override
    public final Object createNewInstance(Context context) {
      return new WatchFaceSnapshotter((WatchFaceVisibility) WatchFaceVisibility.INSTANCE.get(context));
    }
  }, "WatchFaceSnapshotter");
  public final WatchFaceVisibility mWatchFaceVisibility;

  WatchFaceSnapshotter(WatchFaceVisibility watchFaceVisibility) {
    this.mWatchFaceVisibility = (WatchFaceVisibility) Preconditions.checkNotNull(watchFaceVisibility);
  }
}
