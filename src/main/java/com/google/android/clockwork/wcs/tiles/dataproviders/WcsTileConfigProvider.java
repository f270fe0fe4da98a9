package com.google.android.clockwork.wcs.tiles.dataproviders;

import android.content.ComponentName;
import android.content.Context;

import com.google.android.clockwork.common.wearable.resources.util.ResourceUtils;
import com.google.android.wearable.app.R;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

/** Provides the default tile component names and the placeholder tile component name. */
public final class WcsTileConfigProvider {
  public final Context context;
  private final List<ComponentName> defaultTiles;

  public WcsTileConfigProvider(Context context) {
    this.context = context;
    // Lists.transform gives a lazy view, so unflattenFromString runs on every get() and returns
    // null for an entry not in "package/class" form.
    defaultTiles =
        Lists.transform(
            Arrays.asList(
                ResourceUtils.getStringArrayByRef(context, R.array.default_tiles_ref)),
                ComponentName::unflattenFromString);
  }

  /** Returns a {@link ComponentName} for the requested default tile. */
  public final ComponentName getDefaultTileComponentName(int index) {
    // An index outside 0 to getDefaultTileCount() - 1 throws IndexOutOfBoundsException.
    return defaultTiles.get(index);
  }

  /** Returns the number of default tiles. */
  public final int getDefaultTileCount() {
    return defaultTiles.size();
  }

  /** Returns the {@link ComponentName} for the {@link PlaceholderTileProviderService}. */
  public final ComponentName getPlaceholderTileComponentName() {
    // A new instance is built on every call, always in this app's own package.
    return new ComponentName(context.getPackageName(),
        "com.google.android.clockwork.wcs.tiles.dataproviders.PlaceholderTileProviderService");
  }
}
