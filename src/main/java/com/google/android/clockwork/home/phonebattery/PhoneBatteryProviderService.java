/*
 * Builds phone battery complication data from the last level that PhoneBatterySyncService stored
 * under phone_battery in the shared home preferences. Activation and detach are sent to that sync
 * service as start actions, so it can count live complications and stop when none remain. Each
 * data request turns the stored level into text, an icon level and a ranged value. It then builds
 * a short-text, long-text or ranged-value payload, depending on the requested type.
 */
package com.google.android.clockwork.home.phonebattery;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.RemoteException;

import com.google.android.wearable.app.R;
import java.util.Locale;

import com.google.android.clockwork.home.complications.providers.BatteryDataBuilder;
import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.complications.data.EmptyComplicationData;
import androidx.wear.complications.data.LongTextComplicationData;
import androidx.wear.complications.data.RangedValueComplicationData;
import androidx.wear.complications.data.ShortTextComplicationData;
import unnamed.ComplicationDataBuilder2;
import unnamed.ComplicationService;
import unnamed.ContextHolder;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import unnamed.ImageComplications;
import unnamed.LogUtil;
import unnamed.RecyclerItemDecoration;

/** Provider for the phone battery complication. */
public class PhoneBatteryProviderService extends ComplicationService {

  private SharedPreferences preferences;
  private BatteryDataBuilder dataBuilder;

  /**
   * Starts PhoneBatterySyncService with only an action set; if the service is already running, the
   * action is simply delivered to its onStartCommand.
   */
  private final void sendAction(String action) {
    Intent intent = new Intent(this, PhoneBatterySyncService.class);
    intent.setAction(action);
    startService(intent);
  }

  @Override
  public final void onActive() {
    sendAction("complication_activated");
  }

  @Override
  public final void onDetached() {
    sendAction("complication_deactivated");
  }

  @Override
  public final void onRequestData(ComplicationDataBuilder2 request, ComplicationProviderService.ComplicationRequestListener provider) {
    ComplicationType type = (ComplicationType) request.complicationType;
    // A missing preference reads as -2, the same value the sync service stores in onCreate and
    // onDestroy.
    int level = preferences.getInt("phone_battery", -2);
    LogUtil.debugFormat("PhoneBatteryPrvdrSrvc", "Battery level received: %d", level);

    try {
      String text = String.format(Locale.getDefault(), "%d%%", level);
      // hasLevel is false only for the disconnected value -1, and it chooses the tap action; -2
      // still counts as having a level.
      boolean hasLevel = level != -1;
      // -1 means disconnected and -2 means unknown; both show a placeholder text.
      int iconLevel = -2;
      int rangedValue = level;
      // Worked values: 57 gives text 57%, icon level 57 and ranged value 57. -1 gives --, icon
      // level -1 and ranged value 0. -2 gives --, icon level -2 and ranged value 0.
      if (level == -1) {
        iconLevel = -1;
        text = "--";
        rangedValue = 0;
      } else if (level == -2) {
        text = "--";
        rangedValue = 0;
      } else {
        iconLevel = level;
      }

      ComplicationData data;
      int ordinal = type.ordinal();
      // The branches depend on enum constant order, so reordering ComplicationType changes which
      // payload is built.
      if (ordinal == 3) {
        data = new ShortTextComplicationData.Builder(RecyclerItemDecoration.toPlainTextComplication(text), ComplicationText.EMPTY)
            .setMonochromaticImage(ImageComplications.createImage(
                dataBuilder.batteryIcon(iconLevel, false), dataBuilder.batteryIcon(iconLevel, true)))
            .setTapAction(dataBuilder.createTapAction(hasLevel))
            .build();
      } else if (ordinal == 4) {
        // The long-text wording comes from a format string resource with the level text inserted,
        // read through the builder's context.
        ContextHolder contextHolder = dataBuilder.contextHolder;
        data = new LongTextComplicationData.Builder(
                RecyclerItemDecoration.toPlainTextComplication(
                    String.format(contextHolder.context.getResources().getString(R.string.phone_battery_provider_service_on_complication_request), text)),
                ComplicationText.EMPTY)
            .setMonochromaticImage(ImageComplications.createImage(
                dataBuilder.batteryIcon(iconLevel, false), dataBuilder.batteryIcon(iconLevel, true)))
            .setTapAction(dataBuilder.createTapAction(hasLevel))
            .build();
      } else if (ordinal == 5) {
        // The level is a percentage, so the range is 0 to 100.
        data = new RangedValueComplicationData.Builder(rangedValue, 0.0f, 100.0f, ComplicationText.EMPTY)
            .setText(RecyclerItemDecoration.toPlainTextComplication(text))
            .setMonochromaticImage(ImageComplications.createImage(
                dataBuilder.batteryIcon(iconLevel, false), dataBuilder.batteryIcon(iconLevel, true)))
            .setTapAction(dataBuilder.createTapAction(hasLevel))
            .build();
      } else {
        // Any other type gets empty data, so the request still receives an answer.
        LogUtil.error("BatteryDataBuilder", "Unexpected complication type " + String.valueOf(type));
        data = new EmptyComplicationData();
      }
      // onComplicationData can throw RemoteException; the exception is logged and the request gets
      // no data.
      provider.onComplicationData(data);
    } catch (RemoteException e) {
      LogUtil.errorWithThrowable("PhoneBatteryPrvdrSrvc", e, "Failed to send complication data.");
    }
  }

  @Override
  public final ComplicationData createComplicationData(ComplicationType type) {
    return null;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    // These fields are read by onRequestData, so requests are expected only after onCreate has
    // run.
    dataBuilder = new BatteryDataBuilder(new ContextHolder(this));
    preferences = (SharedPreferences) HomePrefs.INSTANCE.get(getApplicationContext());
  }
}
