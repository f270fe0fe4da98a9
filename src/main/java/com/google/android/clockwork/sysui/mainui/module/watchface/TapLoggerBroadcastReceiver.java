/*
 * Handles a complication-tap broadcast. It logs the watch face, provider and type extras at debug
 * level and records a complication tap-action event. When both the watch face and provider extras
 * are present, it builds a TapLogDetails message, stores it in a CwSettings builder and posts that
 * through the injected logger. It then sends the tap_action PendingIntent if one was attached.
 */
package com.google.android.clockwork.sysui.mainui.module.watchface;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import unnamed.ComplicationType;
import unnamed.ComplicationTypeMapper;
import unnamed.CwSettings;
import unnamed.CwSettingsBuilder;
import unnamed.LogUtil;
import unnamed.Provider2;
import unnamed.Shim;
import unnamed.TapLogDetails;
import unnamed.TapLogDetailsBuilder;
import unnamed.TapLoggerInjectingReceiver;
import unnamed.WearEvent;

/** Logs user taps on complications and fires their tap actions. */
public class TapLoggerBroadcastReceiver extends TapLoggerInjectingReceiver {

  /**
   * Read only after injectOnce(context) has run; onReceive depends on it being populated by then.
   */
  public Provider2 serviceProvider;

  @Override
  public final void onReceive(Context context, Intent intent) {
    injectOnce(context);

    // Null when the intent carries no tap_action extra; the send step below checks for that.
    PendingIntent pendingIntent = intent.getParcelableExtra("tap_action");

    LogUtil.debugFormat(
        "TapLogger",
        "Received tap. wf = %s, provider = %s, type = %d",
        intent.getStringExtra("watch_face"),
        intent.getStringExtra("provider"),
        intent.getIntExtra("type", 1));

    ((Shim) this.serviceProvider.get()).registerObserver(WearEvent.COMPLICATION_TAP_ACTION);

    String watchFace = intent.getStringExtra("watch_face");
    String provider = intent.getStringExtra("provider");
    // A missing type extra defaults to 1, the same default used in the debug log above.
    int complicationTypeInt = intent.getIntExtra("type", 1);

    // If either name is missing, no tap details are posted, but the tap-action event above is
    // already recorded and the pending intent is still sent.
    if (watchFace != null && provider != null) {
      Shim logger = (Shim) this.serviceProvider.get();
      CwSettings defaultSettings = CwSettings.DEFAULT_INSTANCE;
      CwSettingsBuilder settingsBuilder = new CwSettingsBuilder();
      TapLogDetails defaultDetails = TapLogDetails.DEFAULT_INSTANCE;
      TapLogDetailsBuilder detailsBuilder = new TapLogDetailsBuilder();
      // The builder copies its message before a write when the message is not mutable.
      if ((detailsBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        detailsBuilder.copyOnWrite();
      }
      // The instance is read again after each check because copyOnWrite can replace the builder's
      // instance.
      TapLogDetails details = (TapLogDetails) detailsBuilder.instance;
      // Bit 1 marks watchFace as set; bits 2 and 4 below mark the provider and complication type
      // the same way.
      details.bitField0 = 1 | details.bitField0;
      details.watchFace = watchFace;
      if ((detailsBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        detailsBuilder.copyOnWrite();
      }
      details = (TapLogDetails) detailsBuilder.instance;
      details.bitField0 |= 2;
      details.complicationProvider = provider;
      // The raw type extra is mapped to a ComplicationType, and its number is what gets stored.
      ComplicationType complicationType = ComplicationTypeMapper.fromProviderType(complicationTypeInt);
      if ((detailsBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        detailsBuilder.copyOnWrite();
      }
      details = (TapLogDetails) detailsBuilder.instance;
      details.complicationType = complicationType.number;
      details.bitField0 |= 4;
      if ((settingsBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        settingsBuilder.copyOnWrite();
      }
      CwSettings settings = (CwSettings) settingsBuilder.instance;
      TapLogDetails builtDetails = (TapLogDetails) detailsBuilder.build();
      settings.logConfig = builtDetails;
      // Bit 0x200000 marks logConfig as set in the settings message.
      settings.bitField0 |= 0x200000;
      // The builder itself is passed to the logger, not a built CwSettings.
      logger.postNotification(settingsBuilder, 7);
    }

    // A canceled intent only produces a warning; the broadcast is not retried.
    if (pendingIntent != null) {
      // Fire the intent.
      try {
        pendingIntent.send();
      } catch (PendingIntent.CanceledException e) {
        LogUtil.warn("TapLogger", "Pending intent was canceled.");
      }
    }
  }
}
