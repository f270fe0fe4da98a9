package com.google.android.clockwork.home.settings;

import android.content.Intent;

import dagger.Lazy;

/**
 * Evaluates the phone time zone again when asked: the settings reader's wall-clock alarm and
 * TimeSetReceiver start it with SettingsIntents.getReevaluatePhoneTimeZoneIntent().
 */
public class TimeChangeService extends Hilt_TimeChangeService {
  /** Set by the Hilt base before the first intent is handled. */
  public Lazy phoneSettingListener;

  @Override
  protected final void onHandleIntent(Intent intent) {
    // Other actions are ignored; the reader schedules the next re-check itself.
    if (intent != null
        && "com.google.android.clockwork.settings.REEVALUATE_PHONE_TIME_ZONE".equals(intent.getAction())) {
      ((SettingsDataItemReader) SettingsDataItemReader.INSTANCE.get(this)).reevaluateTimeZone();
    }
  }
}
