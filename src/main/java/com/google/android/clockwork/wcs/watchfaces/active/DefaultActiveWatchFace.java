/*
 * Holds one active watch face as its family info plus an optional favorite, where a null favorite
 * marks a fallback face. The flow is picked from whether a favorite exists, the family's SDK
 * version and the device API level. That flow in turn decides whether the favorite's style is
 * exposed. Two instances match by favorite id, component, style and an order-free set of
 * complication infos.
 */
package com.google.android.clockwork.wcs.watchfaces.active;

import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;
import android.util.ArraySet;

import androidx.annotation.Nullable;
import androidx.wear.watchface.style.UserStyleData;

import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;
import com.google.common.collect.ImmutableMap;

/** Data class that defines the active watch face */
final class DefaultActiveWatchFace implements ActiveWatchFace {
  private final WatchFaceInfo watchFaceInfo;
  /**
   * Null means fallback; each favorite-dependent method checks this before touching it.
   */
  @Nullable private final WatchFaceFavoriteInfo favoriteInfo;

  public DefaultActiveWatchFace(
      WatchFaceInfo watchFaceInfo, @Nullable WatchFaceFavoriteInfo favoriteInfo) {
    this.watchFaceInfo = watchFaceInfo;
    this.favoriteInfo = favoriteInfo;
  }

  @Override
  public boolean isFallbackWatchFace() {
    return favoriteInfo == null;
  }

  @Override
  public int getFavoriteId() {
    if (favoriteInfo == null) {
      throw new IllegalStateException("Cannot retrieve favorite id for a fallback watch face.");
    }

    return favoriteInfo.id();
  }

  public WatchFaceFlow getWatchFaceFlow() {
    if (isFallbackWatchFace()) {
      return WatchFaceFlow.SUPPORT_LIB;
    }

    // Only SDK version 1 on API R or newer gives AndroidX; for example, version 1 on API 29 falls
    // to the support library flow.
    if (watchFaceInfo.getWatchFaceSdkVersion() == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      return WatchFaceFlow.ANDROIDX;
    } else {
      return WatchFaceFlow.SUPPORT_LIB;
    }
  }

  @Override
  public ComponentName getWatchFaceFamilyComponent() {
    return watchFaceInfo.getComponent();
  }

  @Override
  public UserStyleData getStyle() {
    // Support-library faces get an empty style map even when a favorite exists.
    if (favoriteInfo == null || getWatchFaceFlow() == WatchFaceFlow.SUPPORT_LIB) {
      return new UserStyleData(ImmutableMap.of());
    } else {
      return new UserStyleData(favoriteInfo.style());
    }
  }

  @Override
  public Bundle createWatchFaceBundle() {
    Bundle bundle = new Bundle();
    bundle.putParcelable("watch_face_family", watchFaceInfo);
    // Fallback faces omit the favorite key, so readers must treat it as optional.
    if (favoriteInfo != null) {
      bundle.putParcelable("watch_face_favorite", favoriteInfo);
    }
    return bundle;
  }

  @Override
  public boolean isSameAs(ActiveWatchFace other) {
    if (!(other instanceof DefaultActiveWatchFace)) {
      return false;
    }

    DefaultActiveWatchFace otherWf = (DefaultActiveWatchFace) other;
    if (isFallbackWatchFace() ^ otherWf.isFallbackWatchFace()) {
      return false;
    }

    // After the XOR check both flags are equal, so this catches two fallbacks; past here both
    // favorites are non-null.
    if (isFallbackWatchFace() && otherWf.isFallbackWatchFace()) {
      return true;
    }

    if (favoriteInfo.id() != otherWf.favoriteInfo.id()) {
      return false;
    }

    if (!watchFaceInfo.getComponent().equals(otherWf.watchFaceInfo.getComponent())) {
      return false;
    }

    if (!favoriteInfo.style().equals(otherWf.favoriteInfo.style())) {
      return false;
    }

    // ArraySet ignores order and duplicates, so [a, b] equals [b, a, a].
    if (!new ArraySet<>(favoriteInfo.complicationInfos())
        .equals(new ArraySet<>(otherWf.favoriteInfo.complicationInfos()))) {
      return false;
    }

    return true;
  }
}
