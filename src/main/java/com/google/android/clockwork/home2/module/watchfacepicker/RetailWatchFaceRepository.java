/*
 * Wraps another repository for retail use: watch-face fetches and the current-face lookup pass
 * straight through, while favorites are narrowed to entries flagged for retail mode and rebuilt
 * with their configuration activity cleared. Favorite edits are ignored.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import com.google.android.clockwork.home.watchfaces.AutoValue_WatchFaceInfo;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

import java.util.ArrayList;
import java.util.List;

/** Restricted model that shows watch faces suitable to be displayed in retail stores. */
public final class RetailWatchFaceRepository implements WatchFaceRepository {
  private final WatchFaceRepository mRepository;

  public RetailWatchFaceRepository(WatchFaceRepository repository) {
    mRepository = repository;
  }

  @Override
  public void fetchWatchFaces(WatchFaceRepository$WatchFacesAvailableCallback callback) {
    mRepository.fetchWatchFaces(callback);
  }

  @Override
  public void fetchFavorites(WatchFaceRepository$WatchFacesAvailableCallback callback) {
    // Wraps the caller's callback so the wrapped repository's result is filtered before the caller
    // sees it.
    mRepository.fetchFavorites(new WatchFaceRepository$WatchFacesAvailableCallback() {
      @Override
      public void onWatchFacesAvailable(List list, int selectedIndex) {
        List<WatchFaceInfo> availableInfos = new ArrayList<>();
        for (WatchFaceInfo wfi : (List<WatchFaceInfo>) list) {
          if (wfi.isAvailableInRetailMode) {
            // Strip the configuration activity, if applicable.
            availableInfos.add(new AutoValue_WatchFaceInfo(
                wfi.component, null, wfi.name, wfi.getPriority(), wfi.isEnabled(), wfi.getSubtitle(),
                wfi.isFeatured(), wfi.previewResId, wfi.isAvailableInRetailMode));
          }
        }

        // Maps the selected position from the full list onto the filtered one by looking up the
        // selected entry; -1 stays -1, and an entry not in the filtered list also gives -1.
        int availableSelectedIndex =
            selectedIndex == -1 ? -1 : availableInfos.indexOf(list.get(selectedIndex));
        callback.onWatchFacesAvailable(availableInfos, availableSelectedIndex);
      }
    });
  }

  /**
   * The three favorite edits do nothing, so favorites never change through this wrapper.
   */
  @Override
  public void addToFavorites(WatchFaceInfo wfi) {
    // No-op.
  }

  @Override
  public void removeFromFavorites(WatchFaceInfo wfi) {
    // No-op.
  }

  @Override
  public void promoteFavorite(WatchFaceInfo wfi) {
    // No-op.
  }

  @Override
  public WatchFaceInfo getCurrentWatchFace() {
    return mRepository.getCurrentWatchFace();
  }
}
