package com.google.android.clockwork.home.complications.providers;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationText;
import android.support.wearable.complications.IComplicationManager;
import android.support.wearable.complications.IComplicationProvider;
import android.text.format.DateFormat;
import android.util.Log;

import com.google.android.wearable.app.R;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Short-text complication with the time in the time zone chosen for it and the zone's code as
 * title. Tapping opens the world clock app when one is installed, else the time zone chooser.
 */
public class WorldClockProviderService extends Service {
  private static final String TAG = "WorldClockProvider";

  private final IComplicationProvider.Stub binder =
      new IComplicationProvider.Stub() {
        @Override
        public void onUpdate(int complicationId, int type, IBinder manager) throws RemoteException {
          ComponentName component =
              new ComponentName(WorldClockProviderService.this, WorldClockProviderService.class);
          WorldClockDataBuilder builder =
              new WorldClockDataBuilder(
                  new PendingIntentBuilder(WorldClockProviderService.this, complicationId),
                  new ComplicationProviderSettings(component, WorldClockProviderService.this),
                  component,
                  Locale.getDefault());
          IComplicationManager.Stub.asInterface(manager)
              .updateComplicationData(complicationId, createData(builder, complicationId, type));
        }

        @Override
        public void onComplicationDeactivated(int complicationId) {}

        @Override
        public void onComplicationActivated(int complicationId, int type, IBinder manager) {}

        @Override
        public int getApiVersion() {
          return 1;
        }

        @Override
        public ComplicationData getComplicationPreviewData(int type) {
          if (type != ComplicationData.TYPE_SHORT_TEXT) {
            return null;
          }
          return new ComplicationData.Builder(ComplicationData.TYPE_SHORT_TEXT)
              .setShortText(
                  ComplicationText.plainText(getString(R.string.complications_preview_data_current_time)))
              .setShortTitle(
                  ComplicationText.plainText(getString(R.string.complications_preview_data_world_clock)))
              .build();
        }
      };

  @Override
  public IBinder onBind(Intent intent) {
    return "android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST"
            .equals(intent.getAction())
        ? binder
        : null;
  }

  private ComplicationData createData(WorldClockDataBuilder builder, int complicationId, int type) {
    if (type != ComplicationData.TYPE_SHORT_TEXT) {
      Log.w(TAG, "Unexpected complication type " + type);
      return new ComplicationData.Builder(ComplicationData.TYPE_NO_DATA).build();
    }
    String timeZoneId = builder.complicationProviderSettings.getValue(complicationId, "key_time_zone_id");
    String timeZoneCode =
        builder.complicationProviderSettings.getValue(complicationId, "key_time_zone_code");
    if (timeZoneId == null) {
      // Nothing chosen yet: London, or New York when the device already keeps London's offset.
      boolean deviceIsOnLondonOffset =
          TimeZone.getDefault().getRawOffset() == TimeZone.getTimeZone("Europe/London").getRawOffset();
      timeZoneId = deviceIsOnLondonOffset ? "America/New_York" : "Europe/London";
      timeZoneCode = deviceIsOnLondonOffset ? "NYC" : "LON";
    }
    String pattern =
        DateFormat.getBestDateTimePattern(
            builder.locale, DateFormat.is24HourFormat(this) ? "Hm" : "hm");
    return new ComplicationData.Builder(ComplicationData.TYPE_SHORT_TEXT)
        .setShortText(
            new ComplicationText.TimeFormatBuilder()
                .setFormat(pattern)
                .setTimeZone(TimeZone.getTimeZone(timeZoneId))
                .build())
        .setShortTitle(ComplicationText.plainText(timeZoneCode))
        .setTapAction(createTapAction(builder, complicationId, timeZoneId, timeZoneCode))
        .build();
  }

  private PendingIntent createTapAction(
      WorldClockDataBuilder builder, int complicationId, String timeZoneId, String timeZoneCode) {
    String worldClockPackage = getString(R.string.world_clock_package);
    if (!worldClockPackage.isEmpty()) {
      Intent worldClockIntent =
          new Intent("com.google.android.wearable.action.SHOW_WORLD_CLOCK_UI")
              .setPackage(worldClockPackage)
              .addCategory(Intent.CATEGORY_DEFAULT);
      if (getPackageManager().resolveActivity(worldClockIntent, 0) != null) {
        Bundle extras = new Bundle();
        extras.putString("timeZoneCode", timeZoneCode);
        extras.putString("timeZoneId", timeZoneId);
        return builder.pendingIntentBuilder.buildPendingIntent(
            "com.google.android.wearable.action.SHOW_WORLD_CLOCK_UI",
            worldClockPackage,
            Intent.CATEGORY_DEFAULT,
            extras);
      }
    }
    Bundle extras = new Bundle();
    extras.putInt("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_ID", complicationId);
    extras.putInt(
        "android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_TYPE",
        ComplicationData.TYPE_SHORT_TEXT);
    extras.putParcelable(
        "android.support.wearable.complications.EXTRA_CONFIG_PROVIDER_COMPONENT",
        builder.providerServiceComponent);
    return builder.pendingIntentBuilder.buildPendingIntent(
        "com.google.android.clockwork.home.complications.providers.ACTION_CHOOSE_TIMEZONE",
        builder.providerServiceComponent.getPackageName(),
        "android.support.wearable.complications.category.PROVIDER_CONFIG",
        extras);
  }
}
