/*
 * Rebuilds the contract ComplicationInfo from a stored ComplicationEntity by parsing its flattened
 * provider string back into a ComponentName. It holds no state, so one shared INSTANCE serves all
 * callers.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.v2;

import android.content.ComponentName;

import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationEntity;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo$ComplicationInfo;

import java.util.function.Function;

public final class WatchFaceFavoriteComplicationUtils$$ExternalSyntheticLambda3
    implements Function {
  public static final WatchFaceFavoriteComplicationUtils$$ExternalSyntheticLambda3 INSTANCE = new WatchFaceFavoriteComplicationUtils$$ExternalSyntheticLambda3();

  private WatchFaceFavoriteComplicationUtils$$ExternalSyntheticLambda3() {}

  @Override
  public final Object apply(Object obj) {
    ComplicationEntity complicationEntity = (ComplicationEntity) obj;
    // A null provider gives a null component; otherwise unflattenFromString parses it and returns
    // null for text it cannot parse.
    String provider = complicationEntity.provider();
    return WatchFaceFavoriteInfo$ComplicationInfo.create(
        complicationEntity.watchFaceSlotId(),
        provider != null ? ComponentName.unflattenFromString(provider) : null,
        complicationEntity.type());
  }
}
