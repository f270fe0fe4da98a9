/*
 * Keeps the activity's appoid sections up to date with the item's small icon as the image server
 * delivers it. The presenter is looked up on each load rather than kept, so icons go to whichever
 * appoid the activity holds at that moment.
 */
package com.google.android.clockwork.home.appoid;

import android.graphics.Bitmap;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.imageproviders.StreamImageSource;
import com.google.android.clockwork.common.stream.imageserver.ImageServer;

import java.util.List;

/**
 * Hands the small icon of the shown item, once loaded, to every section of the activity's
 * current appoid.
 */
final class AppoidIconListener implements ImageServer.Listener {
  private final AppoidActivity activity;

  AppoidIconListener(AppoidActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLoad(Bitmap bitmap, ImageServer.ImageType imageType, StreamImageSource source) {
    Appoid presenter = activity.presenter;
    // A load that arrives while there is no presenter is dropped, not kept for later, and every
    // image type other than the small icon is ignored.
    if (presenter == null || imageType != ImageServer.ImageType.SMALL_ICON) {
      return;
    }
    List sections = presenter.appoidSections;
    for (int i = 0; i < sections.size(); i++) {
      ((AppoidSection) sections.get(i)).updateSmallIcon(bitmap);
    }
  }

  /**
   * No per-stream state is held here, so a closed stream needs no cleanup.
   */
  @Override
  public final void onStreamClosed(StreamItemIdAndRevision streamItemId) {}
}
