/*
 * Turns one ComplicationInfo of a favorite into a ComplicationEntity row tied to the captured
 * favorite's id and flattened watch face component. The row is marked as set by the user, and it
 * is flagged as needing a config action only if the caller has not already handled config actions
 * and the provider has one. Each call builds a fresh entity, so applying this over a list gives
 * one row per info.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.v2;

import android.content.ComponentName;

import com.google.android.clockwork.wcs.complications.androidx.ConfigActionHelper;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.AutoValue_ComplicationEntity$Builder;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationEntity;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationEntity$Builder;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo$ComplicationInfo;

import java.util.function.Function;

public final class WatchFaceFavoriteComplicationUtils$$ExternalSyntheticLambda1
    implements Function {
  public final WatchFaceFavoriteInfo f$0;
  public final boolean f$1;
  /**
   * Queried once per info, and only when the provider is non-null and config actions are not yet
   * handled.
   */
  public final ConfigActionHelper f$2;

  @Override
  public final Object apply(Object obj) {
    WatchFaceFavoriteInfo watchFaceFavoriteInfo = this.f$0;
    boolean configActionHandled = this.f$1;
    ConfigActionHelper configActionHelper = this.f$2;
    WatchFaceFavoriteInfo$ComplicationInfo complicationInfo =
        (WatchFaceFavoriteInfo$ComplicationInfo) obj;
    ComponentName providerComponent = complicationInfo.providerComponent();
    ComplicationEntity$Builder newBuilder = ComplicationEntity.newBuilder();
    newBuilder.setWatchFaceFavoriteId(watchFaceFavoriteInfo.id());
    newBuilder.setWatchFaceComponent(watchFaceFavoriteInfo.watchFaceComponent().flattenToString());
    newBuilder.setWatchFaceSlotId(complicationInfo.slotId());
    // A null provider stays null in the entity rather than becoming an empty string.
    String provider = providerComponent == null ? null : providerComponent.flattenToString();
    ((AutoValue_ComplicationEntity$Builder) newBuilder).provider = provider;
    newBuilder.setType(complicationInfo.type());
    // For example, configActionHandled true gives false at once; false with provider X gives true
    // only if X has a config action.
    newBuilder.setConfigActionPending(
        !configActionHandled
            && providerComponent != null
            && configActionHelper.getConfigAction(providerComponent) != null);
    newBuilder.setSetByUser(true);
    return newBuilder.build();
  }

  public WatchFaceFavoriteComplicationUtils$$ExternalSyntheticLambda1(
      WatchFaceFavoriteInfo watchFaceFavoriteInfo,
      boolean configActionHandled,
      ConfigActionHelper configActionHelper) {
    this.f$0 = watchFaceFavoriteInfo;
    this.f$1 = configActionHandled;
    this.f$2 = configActionHelper;
  }
}
