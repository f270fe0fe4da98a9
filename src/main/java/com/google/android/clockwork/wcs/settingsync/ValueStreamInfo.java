/*
 * Connects one watch setting's value stream to the phone's system settings. Each incoming value
 * that is present, not an error and not written by the LOCAL writer is handed to the executor,
 * which writes it through the binding's content resolver if the observer still tracks that
 * setting.
 */
package com.google.android.clockwork.wcs.settingsync;

import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.libraries.wear.common.stream.impl.ValueStreamImpl;
import com.google.android.libraries.wear.protogen.manager.SettingResult;
import com.google.android.libraries.wear.protogen.manager.SettingWriter;

import java.util.concurrent.Executor;

import kotlin.Unit;

final class ValueStreamInfo {
  private final ValueStreamImpl settingValueStream;

  public ValueStreamInfo(ValueStreamImpl settingValueStream, SystemSettingsObserver$$ExternalSyntheticLambda0 binding,
                         SystemSettingsInfo settingsInfo, Executor executor) {
    this.settingValueStream = settingValueStream;
    // Subscription happens in the constructor, so each instance listens from creation on.
    this.settingValueStream.subscribe(input -> {
      SettingResult result = (SettingResult) input;
      if (!result.isError() && !result.isAbsent() && result.getSettingWriter() != SettingWriter.LOCAL) {
        if (binding != null) {
          // Runs the write on the executor rather than inside the stream callback.
          executor.execute(new WrappedCwRunnable("ValueStreamInfo#onSettingUpdated", () -> {
            SystemSettingsValue newWatchIncomingSetting = new SystemSettingsValue(result.getValue());
            SystemSettingsObserver observer = binding.observer;
            DefaultSystemSettingContentResolver resolver = binding.resolver;
            SystemSettingsInfo$SettingsProviderType providerType = settingsInfo.provider();
            String systemKey = settingsInfo.systemKey();
            // Skips the write when the observer's map has no entry under the
            // provider-path-appended key.
            if (observer.systemSettingsInfoMap.get(
                    SystemSettingsObserver.getProviderPathAppendedSystemKey(providerType.settingsPath, systemKey)) != null) {
              String value;
              switch (settingsInfo.type()) {
                case BOOLEAN:
                  // Booleans become 1 or 0, the same integer form the XML parser gives boolean
                  // defaults.
                  value = Integer.valueOf((Boolean) newWatchIncomingSetting.value ? 1 : 0).toString();
                  break;
                default:
                  value = newWatchIncomingSetting.value.toString();
              }
              resolver.putString(settingsInfo, value);
            }
          }));
        }
      }
      // The Kotlin callback must return Unit.
      return Unit.INSTANCE;
    });
  }
}
