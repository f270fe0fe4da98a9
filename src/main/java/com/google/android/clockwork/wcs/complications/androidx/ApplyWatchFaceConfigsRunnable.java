/*
 * Switches the controller to a watch face favorite and brings its complications in line with what
 * is saved for that favorite. The saved configs are read straight from the store's DAO and replace
 * the controller's slot map. Previously active configs that no longer appear are deactivated.
 * Newly appearing configs get empty data, a config-action placeholder, or empty data followed by
 * activation. Configs present both before and after only get an immediate update request. The old
 * map is copied before it is cleared, because both comparison loops depend on that snapshot.
 */
package com.google.android.clockwork.wcs.complications.androidx;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Trace;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationText;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.wearable.traceutil.TraceEvent;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationEntity;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import com.google.android.wearable.app.R;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class ApplyWatchFaceConfigsRunnable implements Runnable {
  private final AndroidxCompatComplicationManager manager;
  private final AndroidxWatchFaceId id;

  public ApplyWatchFaceConfigsRunnable(
      AndroidxCompatComplicationManager manager, AndroidxWatchFaceId id) {
    this.manager = manager;
    this.id = id;
  }

  @Override
  public void run() {
    AndroidxCompatComplicationManager androidxCompatComplicationManager = manager;
    AndroidxWatchFaceId androidxWatchFaceId = id;
    AndroidxCompatComplicationController androidxCompatComplicationController =
        androidxCompatComplicationManager.controller;
    // The active face is switched before its configs are loaded and any slot data is sent.
    androidxCompatComplicationController.setActiveWatchFace(androidxWatchFaceId);
    // Only the AndroidX store type is visible here.
    AndroidxCompatComplicationStore androidxCompatComplicationStore = androidxCompatComplicationController.store;
    int watchFaceFavoriteId = androidxWatchFaceId.watchFaceFavoriteId();
    TraceEvent.beginScope("DefaultComplicationStore.getComplicationConfigsForFavorite");
    List<ComplicationConfig> complicationConfigsForFavorite;
    try {
      // The cast below means the store must be a DefaultComplicationStore; any other
      // implementation fails with ClassCastException before any map change.
      complicationConfigsForFavorite =
          FluentIterable.from(
                  ((DefaultComplicationStore) androidxCompatComplicationStore)
                      .dao.getAllForFavorite(watchFaceFavoriteId))
              .transform(
                  entity -> DefaultComplicationStore.entityToConfig((ComplicationEntity) entity))
              .toList();
    } catch (Throwable th) {
      // On failure the trace section is still closed. Any error from closing it is attached as
      // suppressed, so the original throwable is the one rethrown.
      try {
        Trace.endSection();
      } catch (Throwable th2) {
        th.addSuppressed(th2);
      }
      throw th;
    }
    Trace.endSection();
    // Snapshot of the configs active before this call, taken before the map is cleared.
    ImmutableList copyOf =
        ImmutableList.copyOf(androidxCompatComplicationController.activeConfigsBySlotId.values());
    androidxCompatComplicationController.activeConfigsBySlotId.clear();
    // The map is rebuilt from the stored list; if two configs share a slot id, the later one wins.
    for (ComplicationConfig complicationConfig : complicationConfigsForFavorite) {
      androidxCompatComplicationController.activeConfigsBySlotId.put(
          complicationConfig.getWatchFaceSlotId(), complicationConfig);
    }
    // Deactivate previously active complications that are no longer configured.
    int size = copyOf.size();
    // Matching uses equals, so any changed field counts as removed and re-added. For example, slot
    // 2 moving from provider A to B deactivates A's config here and treats B's as new below.
    for (int i = 0; i < size; i++) {
      ComplicationConfig complicationConfig2 = (ComplicationConfig) copyOf.get(i);
      // Configs without a provider were never activated, so they are not deactivated.
      if (!complicationConfigsForFavorite.contains(complicationConfig2)
          && complicationConfig2.getProvider() != null) {
        androidxCompatComplicationController.deactivateComplication(complicationConfig2);
      }
    }
    for (ComplicationConfig complicationConfig : complicationConfigsForFavorite) {
      // Only configs absent from the snapshot are set up from scratch.
      if (!copyOf.contains(complicationConfig)) {
        // A slot with no provider gets empty data of its configured type and is not activated.
        if (complicationConfig.getProvider() == null) {
          androidxCompatComplicationController.sendEmptyDataOfType(
              complicationConfig.getType(),
              androidxWatchFaceId,
              complicationConfig.getWatchFaceSlotId(),
              null);
        } else if (complicationConfig.getConfigActionPending()) {
          ConfigActionHelper configActionHelper = androidxCompatComplicationController.configActionHelper;
          int watchFaceFavoriteId2 = androidxWatchFaceId.watchFaceFavoriteId();
          PendingIntent pendingIntent =
              null;
          if (complicationConfig.getProvider() == null) {
            LogUtil.logW("ConfigActionHelper", "Unable to create config action pending intent, as provider is null.");
          } else {
            String configAction2 = configActionHelper.getConfigAction(complicationConfig.getProvider());
            if (configAction2 == null) {
              LogUtil.logW("ConfigActionHelper", "Unable to create config action pending intent, as configAction is null.");
            } else {
              // Using the config id as request code gives each config its own PendingIntent;
              // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same id. The
              // proxy activity receives the favorite id, the action string and the config.
              PendingIntent activity =
                  PendingIntent.getActivity(
                      configActionHelper.context,
                      complicationConfig.getId(),
                      new Intent(
                              configActionHelper.context,
                          ConfigActionProxyActivity.class)
                          .putExtra("watch_face_favorite_id", watchFaceFavoriteId2)
                          .putExtra("config_action", configAction2)
                          .putExtra("complication_config", complicationConfig),
                      PendingIntent.FLAG_UPDATE_CURRENT);
              pendingIntent = activity;
            }
          }
          ComplicationData complicationData;
          if (pendingIntent == null) {
            LogUtil.logW(
                "ConfigActionHelper",
                String.valueOf(complicationConfig)
                    .length()
                    != 0
                ? "Unable to create config action ComplicationData for ".concat(String.valueOf(complicationConfig))
                : new String(
                    "Unable to create config action ComplicationData for "));
            complicationData = null;
          } else {
            complicationData =
                createConfigActionData(
                    configActionHelper, complicationConfig.getType(), pendingIntent);
          }
          // Reached when the intent could not be built or the type is outside 3–8. Neither path
          // activates the complication here; in the code shown,
          // SetConfigActionPendingFalseRunnable activates it once the flag is cleared.
          if (complicationData == null) {
            String valueOf = String.valueOf(complicationConfig);
            LogUtil.logE(
                "ComplicationController",
                valueOf
                    .length()
                    != 0
                ? "Unexpected error: unable to get config action for ".concat(String.valueOf(valueOf))
                : new String(
                    "Unexpected error: unable to get config action for "));
            androidxCompatComplicationController.sendEmptyDataOfType(
                1,
                androidxWatchFaceId,
                complicationConfig.getWatchFaceSlotId(),
                complicationConfig.getProvider());
          } else {
            androidxCompatComplicationController.sendComplicationDataToWatchFace(
                androidxWatchFaceId, complicationConfig.getWatchFaceSlotId(), complicationConfig.getProvider(), complicationData);
          }
        } else {
          // Empty data of type 10 is pushed before activation, so the slot shows something until
          // the provider responds.
          androidxCompatComplicationController.sendEmptyDataOfType(
              10,
              androidxWatchFaceId,
              complicationConfig.getWatchFaceSlotId(),
              complicationConfig.getProvider());
          androidxCompatComplicationController.activateComplication(complicationConfig);
        }
      } else if (complicationConfig.getProvider() != null) {
        // Unchanged configs with a provider keep their activation and only ask for fresh data.
        androidxCompatComplicationController.requester.scheduleImmediateUpdateWithForegroundImportance(
            complicationConfig);
      }
    }
  }

  /** Builds placeholder data whose tap action opens the provider's config action. */
  private static ComplicationData createConfigActionData(ConfigActionHelper configActionHelper, int type, PendingIntent pendingIntent) {
    ComplicationData build;
    // One icon serves as icon, small image or large image, depending on type.
    Icon icon = Icon.createWithResource(configActionHelper.context, R.drawable.ic_plus);
    // Types 3 to 8 each fill the fields that type shows, using empty text and the plus icon. For
    // example, type 4 gets empty long text, the icon and a small image. Any other type returns
    // null, which makes the caller fall back to empty data.
    switch (type) {
      case 3:
        ComplicationData.Builder builder = new ComplicationData.Builder(type);
        ComplicationText complicationText = ConfigActionHelper.EMPTY_TEXT;
        builder.setShortText(complicationText);
        builder.setIcon(icon);
        builder.setTapAction(pendingIntent);
        build = builder.build();
        break;
      case 4:
        ComplicationData.Builder builder2 = new ComplicationData.Builder(type);
        ComplicationText complicationText2 = ConfigActionHelper.EMPTY_TEXT;
        builder2.setLongText(complicationText2);
        builder2.setIcon(icon);
        builder2.setSmallImage(icon);
        builder2.setImageStyle(2);
        builder2.setTapAction(pendingIntent);
        build = builder2.build();
        break;
      case 5:
        ComplicationData.Builder builder3 = new ComplicationData.Builder(type);
        builder3.setIcon(icon);
        // Value, minimum and maximum are all 0, so no progress is shown.
        builder3.setValue(0.0f);
        builder3.setMinValue(0.0f);
        builder3.setMaxValue(0.0f);
        builder3.setTapAction(pendingIntent);
        build = builder3.build();
        break;
      case 6:
        ComplicationData.Builder builder4 = new ComplicationData.Builder(type);
        builder4.setIcon(icon);
        builder4.setTapAction(pendingIntent);
        build = builder4.build();
        break;
      case 7:
        ComplicationData.Builder builder5 = new ComplicationData.Builder(type);
        builder5.setSmallImage(icon);
        builder5.setImageStyle(2);
        builder5.setTapAction(pendingIntent);
        build = builder5.build();
        break;
      case 8:
        ComplicationData.Builder builder6 = new ComplicationData.Builder(type);
        builder6.setLargeImage(icon);
        builder6.setTapAction(pendingIntent);
        build = builder6.build();
        break;
      default:
        LogUtil.logW("ConfigActionHelper", new StringBuilder(69).append("Unable to create config action ComplicationData for type: ").append(type).toString());
        build = null;
        break;
    }
    return build;
  }
}
