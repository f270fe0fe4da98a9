/*
 * Declares the fluent setters for a WatchFaceFavoriteInfo, each returning the builder so calls can
 * be chained before build(); WatchFaceFavoriteInfo.create and builder() obtain the concrete
 * implementation.
 */
package com.google.android.libraries.wear.wcs.contract.watchface;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import android.content.ComponentName;
import android.graphics.drawable.Icon;


public abstract class WatchFaceFavoriteInfo$Builder {
  public abstract WatchFaceFavoriteInfo$Builder setComplicationInfos(ImmutableList immutablelist);

  public abstract WatchFaceFavoriteInfo build();

  public abstract WatchFaceFavoriteInfo$Builder setId(int i);

  public abstract WatchFaceFavoriteInfo$Builder setInstanceId(String s);

  /**
   * builder() presets this to -1, the unknown timestamp, so callers of builder() may leave it
   * unset.
   */
  public abstract WatchFaceFavoriteInfo$Builder setLastUpdatedAt(long l);

  public abstract WatchFaceFavoriteInfo$Builder setPreview(Icon icon);

  public abstract WatchFaceFavoriteInfo$Builder setStyle(ImmutableMap immutablemap);

  public abstract WatchFaceFavoriteInfo$Builder setWatchFaceComponent(ComponentName componentname);
}
