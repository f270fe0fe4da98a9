package com.google.android.clockwork.home.phonebattery;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.RemoteException;

import com.google.android.wearable.app.R;
import java.util.Locale;

import unnamed.BatteryDataBuilder;
import androidx.wear.complications.data.ComplicationType;
import unnamed.ComplicationPayload;
import unnamed.ComplicationProviderBase;
import unnamed.ComplicationResultCallback;
import unnamed.ComplicationTexts;
import unnamed.ContextHolder;
import unnamed.EmptyPayload;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import unnamed.IconPayloadBuilder;
import unnamed.LogUtil;
import unnamed.LongTextPayloadBuilder;
import unnamed.RangedValuePayloadBuilder;
import unnamed.ShortTextPayloadBuilder;

/** Provider for the phone battery complication. */
public class PhoneBatteryProviderService extends ComplicationProviderBase {

  private SharedPreferences preferences;
  private BatteryDataBuilder dataBuilder;

  private final void sendAction(String action) {
    Intent intent = new Intent(this, PhoneBatterySyncService.class);
    intent.setAction(action);
    startService(intent);
  }

  @Override
  public final void onComplicationActivated() {
    sendAction("complication_activated");
  }

  @Override
  public final void onComplicationDeactivated() {
    sendAction("complication_deactivated");
  }

  @Override
  public final void onComplicationRequest(int id, ComplicationType type, ComplicationResultCallback provider) {
    // Defaults to -2 (unknown) when nothing is stored; the sync service writes -1 on disconnect
    // and -2 on create and destroy.
    int level = preferences.getInt("phone_battery", -2);
    LogUtil.debugFormat("PhoneBatteryPrvdrSrvc", "Battery level received: %d", level);

    try {
      // "%%" gives a literal percent sign, so level 73 becomes "73%".
      String text = String.format(Locale.getDefault(), "%d%%", level);
      // This is also true for -2, so only the disconnected case (-1) gets the other tap action.
      boolean hasLevel = level != -1;
      // -1 means disconnected and -2 means unknown; both show a placeholder text.
      int iconLevel = -2;
      int rangedValue = level;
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

      ComplicationPayload data;
      int ordinal = type.ordinal();
      // The branches depend on enum constant order, so reordering ComplicationType changes which
      // payload is built.
      if (ordinal == 3) {
        ShortTextPayloadBuilder shortTextBuilder =
            new ShortTextPayloadBuilder(ComplicationTexts.plainText(text));
        IconPayloadBuilder iconBuilder = new IconPayloadBuilder(dataBuilder.batteryIcon(iconLevel, false));
        iconBuilder.ambientImage = dataBuilder.batteryIcon(iconLevel, true);
        shortTextBuilder.icon = iconBuilder.build();
        shortTextBuilder.tapAction = dataBuilder.createTapAction(hasLevel);
        data = shortTextBuilder.build();
      } else if (ordinal == 4) {
        ContextHolder contextHolder = dataBuilder.contextHolder;
        LongTextPayloadBuilder longTextBuilder =
            new LongTextPayloadBuilder(
                ComplicationTexts.plainText(
                    String.format(contextHolder.context.getResources().getString(R.string.phone_battery_provider_service_on_complication_request), text)));
        IconPayloadBuilder iconBuilder = new IconPayloadBuilder(dataBuilder.batteryIcon(iconLevel, false));
        iconBuilder.ambientImage = dataBuilder.batteryIcon(iconLevel, true);
        longTextBuilder.icon = iconBuilder.build();
        longTextBuilder.tapAction = dataBuilder.createTapAction(hasLevel);
        data = longTextBuilder.build();
      } else if (ordinal == 5) {
        RangedValuePayloadBuilder rangedValueBuilder = new RangedValuePayloadBuilder(rangedValue);
        IconPayloadBuilder iconBuilder = new IconPayloadBuilder(dataBuilder.batteryIcon(iconLevel, false));
        iconBuilder.ambientImage = dataBuilder.batteryIcon(iconLevel, true);
        rangedValueBuilder.icon = iconBuilder.build();
        rangedValueBuilder.text = ComplicationTexts.plainText(text);
        rangedValueBuilder.tapAction = dataBuilder.createTapAction(hasLevel);
        data = rangedValueBuilder.build();
      } else {
        LogUtil.error("BatteryDataBuilder", "Unexpected complication type " + String.valueOf(type));
        data = new EmptyPayload();
      }
      provider.onComplicationData(data);
    } catch (RemoteException e) {
      LogUtil.errorWithThrowable("PhoneBatteryPrvdrSrvc", e, "Failed to send complication data.");
    }
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    dataBuilder = new BatteryDataBuilder(new ContextHolder(this));
    preferences = (SharedPreferences) HomePrefs.INSTANCE.get(getApplicationContext());
  }
}
