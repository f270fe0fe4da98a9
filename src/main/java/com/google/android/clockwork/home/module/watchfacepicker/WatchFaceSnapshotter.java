/*
 * Bundles watch face visibility, the reflection snapshotter and the screen's height-to-width
 * ratio. The shared instance for a context comes from the lazy INSTANCE supplier, which builds
 * each dependency from its own supplier with the same context.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.common.views.ScreenConfiguration;
import com.google.android.clockwork.home.watchfaces.WatchFaceVisibility;

import com.google.common.base.Preconditions;

public final class WatchFaceSnapshotter {
  public final WatchFaceVisibility watchFaceVisibility;
  public final ReflectionSnapshotter reflectionSnapshotter;
  public final float screenRatio;

  /**
   * Builds the snapshotter from the visibility, reflection and screen configuration suppliers of
   * the given context.
   */
  public static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
        @Override
        public final Object createNewInstance(Context context) {
          return new WatchFaceSnapshotter(
              (WatchFaceVisibility) WatchFaceVisibility.INSTANCE.get(context),
              (ReflectionSnapshotter) ReflectionSnapshotter.INSTANCE.get(context),
              (ScreenConfiguration) ScreenConfiguration.INSTANCE.get(context));
        }
      }, "WatchFaceSnapshotter");

  WatchFaceSnapshotter(WatchFaceVisibility watchFaceVisibility,
      ReflectionSnapshotter reflectionSnapshotter, ScreenConfiguration screenConfiguration) {
    this.watchFaceVisibility =
        (WatchFaceVisibility) Preconditions.checkNotNull(watchFaceVisibility);
    // Unlike watchFaceVisibility, this reference is stored without a null check.
    this.reflectionSnapshotter = reflectionSnapshotter;
    // Float division keeps the fraction: a 400 px tall by 320 px wide screen gives 1.25, where
    // integer division would give 1.
    this.screenRatio = ((float) screenConfiguration.heightPx) / ((float) screenConfiguration.widthPx);
  }

}
