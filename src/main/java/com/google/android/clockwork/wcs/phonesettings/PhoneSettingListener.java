/*
 * Applies the phone's locale and 12/24-hour time format to the watch. Setting callbacks queue
 * maybeUpdateWatchLocale or maybeUpdateWatchTimeFormat on the background executor. Each update
 * method validates the SettingResult and decides whether the watch value must change. If it must,
 * the method asks a settings service to apply it, then notifies the registered
 * PhoneSettingsChangeListeners. The locale path also records phone languages in home preferences,
 * may show an unsupported-language dialog and briefly wakes the screen. The time-format path
 * remembers its last value under a shared lock.
 */
package com.google.android.clockwork.wcs.phonesettings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.LocaleList;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.clockwork.api.common.settings.SupportedLocalesPayload;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.wearable.content.SafeServiceStarter;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.clockwork.settings.DateTimeConfig;
import com.google.android.clockwork.settings.DefaultSettingsContentResolver;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.settings.SettingsIntents;
import com.google.android.clockwork.settings.SupportedLocales;
import com.google.android.clockwork.settings.SystemLocales;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.libraries.wear.common.stream.impl.ValueStreamImpl;
import com.google.android.libraries.wear.protogen.manager.SettingManager;
import com.google.android.libraries.wear.protogen.manager.SettingResult;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;

import dagger.Lazy;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;

/** Class to listen to changes to phone's settings that are of interest to the watch. */
public final class PhoneSettingListener {

  public final Context appContext;
  public final SettingManager settingManager;
  private final Lazy<DateTimeConfig> dateTimeConfig;
  /**
   * A concurrent set, so the background task can iterate it while other threads add or remove
   * listeners.
   */
  public final Set listeners;
  public final Executor backgroundExecutor;
  /**
   * Turns the screen on when acquired and keeps it on for a short time after release. wakeUp takes
   * the lock and drops it at once, so only that wake-up effect remains.
   */
  private final PowerManager.WakeLock wakeLock;
  public final Object lock;
  public ValueStreamImpl localeSetting;
  public ValueStreamImpl timeFormatSetting;
  public final Lazy<SafeServiceStarter> serviceStarter;
  private final Lazy<FeatureManager> featureManager;
  /**
   * Last time-format value handled, guarded by lock. It is null before the first valid value,
   * which forces that first value through.
   */
  public Boolean lastIs24HourFormat;

  public PhoneSettingListener(
      Context appContext,
      SettingManager settingManager,
      Lazy<SafeServiceStarter> serviceStarter,
      Lazy<FeatureManager> featureManager,
      Lazy<DateTimeConfig> dateTimeConfig,
      IExecutors executors) {
    listeners = Sets.newConcurrentHashSet();
    lock = new Object();
    lastIs24HourFormat = null;

    this.appContext = appContext;
    this.settingManager = settingManager;
    this.serviceStarter = serviceStarter;
    this.featureManager = featureManager;
    this.dateTimeConfig = dateTimeConfig;
    backgroundExecutor = executors.getBackgroundExecutor();

    // checkNotNull fails construction with NullPointerException if the power service is
    // unavailable.
    PowerManager powerManager = (PowerManager) appContext.getSystemService("power");
    Preconditions.checkNotNull(powerManager);
    wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "Event:DozeSwitchWakeLock");
  }

  /**
   * A result is usable only when it is present, not an error, not marked absent, and carries a
   * non-null value. Both update methods log anything else and drop it.
   */
  private static final boolean isResultValid(SettingResult settingResult) {
    return settingResult != null
        && !settingResult.isError()
        && !settingResult.isAbsent()
        && settingResult.getValue() != null;
  }

  /**
   * Shows nothing on local edition devices or before the setup wizard has run. A missing
   * setup_wizard_has_run setting reads as 0, so that case is skipped too.
   */
  private final void maybeShowUnsupportedLanguageSystemAlert() {
    if (((FeatureManager) featureManager.get()).isLocalEditionDevice()) {
      return;
    }

    if (Settings.System.getInt(appContext.getContentResolver(), "setup_wizard_has_run", 0)
        == 0) {
      return;
    }

    Intent intent = new Intent().setComponent(SettingsIntents.UNSUPPORTED_LANGUAGE_DIALOG_COMPONENT_NAME);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    appContext.startActivity(intent);
  }

  private final void wakeUp() {
    try {
      // The one-second timeout is only an upper bound, since the lock is released right away.
      // ON_AFTER_RELEASE keeps the screen on briefly afterwards.
      wakeLock.acquire(1000L);
      wakeLock.release();
    } catch (RuntimeException e) {
      LogUtil.logE("PhoneSettingsListnr", e, "wakelock failed");
    }
  }

  /**
   * Picks the watch locale from the first phone locale; the phone language, not any fallback, is
   * what gets stored and compared with last_lang_req. Example: the phone sends "fr-CA" and a
   * supported locale has language "fr". Then fr-CA is used as is, because only the language was
   * matched. If the watch is already fr-CA, no service starts.
   */
  public final void maybeUpdateWatchLocale(SettingResult settingResult) {
    // Bit 0 marks the language tags as present in the payload.
    if (!isResultValid(settingResult)
        || (((SupportedLocalesPayload) settingResult.getValue()).bitField0_ & 1) == 0) {
      // String.valueOf turns a null result into the text "null", so the log line can still be
      // built.
      String valueOf = String.valueOf(settingResult);
      LogUtil.logDOrNotUser(
          "PhoneSettingsListnr",
          new StringBuilder(String.valueOf(valueOf).length() + 38)
              .append("Invalid localeList provided by phone :")
              .append(valueOf)
              .toString());
      return;
    }

    // Read before it is overwritten below, so this holds the phone language of the previous
    // request, or null on the first run.
    String lang =
        ((SharedPreferences) HomePrefs.INSTANCE.get(appContext)).getString("last_lang_req", null);
    LocaleList localeList =
        LocaleList.forLanguageTags(((SupportedLocalesPayload) settingResult.getValue()).languageTags_);
    // An empty tag list stops here, leaving the preferences and listeners untouched.
    if (localeList.isEmpty()) {
      LogUtil.logDOrNotUser("PhoneSettingsListnr", "Empty locale list provided.");
      return;
    }

    Locale locale = localeList.get(0);
    String language = locale.getLanguage();
    String country = locale.getCountry();

    SharedPreferences sharedPrefs = (SharedPreferences) HomePrefs.INSTANCE.get(appContext);
    // The phone's own first language and country are stored even when the watch later falls back
    // to another locale.
    sharedPrefs.edit().putString("phone_language_code", language).putString("phone_country_code", country).apply();
    Context context = appContext;
    // Below Android R the method throws here, so everything after this point runs only on R or
    // newer.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      throw new IllegalStateException("SupportedLocales#getSupportedLocale is restricted to build >= R");
    }
    Locale[] supportedLocales =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            ? SystemLocales.LOCALES
            : new Locale[] {
              new Locale("en", "US"), new Locale("en", "XA"), new Locale("cs", "CZ"),
              new Locale("da", "DK"), new Locale("de", "DE"), new Locale("en", "GB"),
              new Locale("es", "ES"), new Locale("es", "419"), new Locale("es", "US"),
              new Locale("fi", "FI"), new Locale("fr", "FR"), new Locale("fr", "CA"),
              new Locale("hi", "IN"), new Locale("id", "ID"), new Locale("it", "IT"),
              new Locale("ja", "JP"), new Locale("ko", "KR"), new Locale("nb", "NO"),
              new Locale("nl", "NL"), new Locale("pl", "PL"), new Locale("pt", "BR"),
              new Locale("pt", "PT"), new Locale("ru", "RU"), new Locale("sv", "SE"),
              new Locale("th", "TH"), new Locale("tr", "TR"), new Locale("vi", "VN"),
              new Locale("zh", "CN"), new Locale("zh", "HK"), new Locale("zh", "TW")
            };

    // On local edition devices the supported set shrinks to LE_DEFAULT_LOCALES unless
    // enable_all_languages is 1; the flag reads as 0 when unset.
    boolean useLeDefaultLocales = ((FeatureManager) FeatureManager.INSTANCE.get(context)).isLocalEditionDevice();

    if (useLeDefaultLocales) {
      boolean areAllLanguagesEnabled =
          Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
              ? new DefaultSettingsContentResolver(context.getContentResolver()).getIntValueForKey(SettingsContract.SETUP_LOCALE_URI, "enable_all_languages", 0) == 1
              : Settings.Global.getInt(context.getContentResolver(), "enable_all_languages", 0) == 1;
      if (!areAllLanguagesEnabled) {
        supportedLocales = SupportedLocales.LE_DEFAULT_LOCALES;
      }
    }

    int length = supportedLocales.length;

    boolean isFallBackToSetupLocale = true;

    // Support is decided by language alone; the phone locale's country and variant are not checked
    // against the list.
    for (int i = 0; i < length; i++) {
      if (supportedLocales[i].getLanguage().equals(locale.getLanguage())) {
        isFallBackToSetupLocale = false;
        break;
      }
    }

    if (isFallBackToSetupLocale) {
      LogUtil.logDOrNotUser(
          "SupportedLocales",
          "Phone language not supported on the watch, falling back to setup language.");

      FeatureManager manager = (FeatureManager) FeatureManager.INSTANCE.get(context);
      // Fallback order is the stored setup_locale, else en-US on standard devices or zh-CN on
      // local edition devices.
      String storedLocale =
          Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
              ? SettingsContract.getStringValueForKey(
              context.getContentResolver(), SettingsContract.SETUP_LOCALE_URI, "setup_locale", null)
              : Settings.Global.getString(context.getContentResolver(), "setup_locale");
      String languageTag =
          storedLocale != null
              ? storedLocale
              : true != manager.isLocalEditionDevice()
              ? Locale.US.toLanguageTag()
              : Locale.SIMPLIFIED_CHINESE.toLanguageTag();

      locale = Locale.forLanguageTag(languageTag);
    }

    Locale currentLocale = appContext.getResources().getConfiguration().locale;
    LogUtil.logDOrNotUser("PhoneSettingsListnr", "got new locale: %s --> %s", currentLocale, locale);

    // Only an exact match of language, country and variant counts as unchanged. Example: the
    // current locale is en-US, and a standard device with no setup_locale gets an unsupported
    // phone language. The fallback is then en-US, so no service starts. The dialog and wake-up
    // happen only if that phone language differs from last_lang_req, so a repeated request stays
    // quiet.
    if (TextUtils.equals(locale.getLanguage(), currentLocale.getLanguage())
        && TextUtils.equals(locale.getCountry(), currentLocale.getCountry())
        && TextUtils.equals(locale.getVariant(), currentLocale.getVariant())) {
      LogUtil.logDOrNotUser("PhoneSettingsListnr", "not starting locale service");
      if (isFallBackToSetupLocale && !TextUtils.equals(lang, language)) {
        maybeShowUnsupportedLanguageSystemAlert();
        wakeUp();
      }
    } else {
      // A real change always starts the set-locale service and wakes the screen; the dialog is
      // added only when the locale is a fallback.
      LogUtil.logDOrNotUser("PhoneSettingsListnr", "starting locale service");
      ((SafeServiceStarter) serviceStarter.get())
          .startService(appContext, SettingsIntents.getSetLocaleIntent(locale));
      if (isFallBackToSetupLocale) {
        maybeShowUnsupportedLanguageSystemAlert();
      }
      wakeUp();
    }

    // Recording the phone language after the checks above keeps the unchanged-locale branch from
    // alerting twice for the same request.
    if (!TextUtils.equals(lang, language)) {
      SharedPreferences.Editor edit =
          ((SharedPreferences) HomePrefs.INSTANCE.get(appContext)).edit();
      edit.putString("last_lang_req", language);
      edit.apply();
    }
    // Listeners hear about every locale update that passed validation, whether or not the watch
    // locale changed.
    for (PhoneSettingsChangeListener lifecycleUpdatesController : (Set<PhoneSettingsChangeListener>) listeners)
      lifecycleUpdatesController.onPhoneSettingsChange();
  }


  public final void maybeUpdateWatchTimeFormat(SettingResult settingResult) {
    if (!isResultValid(settingResult)) {
      String valueOf = String.valueOf(settingResult);
      LogUtil.logDOrNotUser(
          "PhoneSettingsListnr",
          new StringBuilder(String.valueOf(valueOf).length() + 44)
              .append("Invalid time format value provided by phone:")
              .append(valueOf)
              .toString());
      return;
    }

    // Any value that is not a Boolean fails this cast with ClassCastException.
    Boolean value = (Boolean) settingResult.getValue();
    Preconditions.checkNotNull(value);
    boolean booleanValue = value;
    synchronized (lock) {
      // Comparing the boxed field with a primitive unboxes it, so the null check must come first.
      if (lastIs24HourFormat == null || lastIs24HourFormat != booleanValue) {
        // The service starts only when auto time mode reads 0, yet the value is recorded either
        // way. A later repeat of the same value is therefore not sent, even if the mode has
        // changed since.
        if (((DateTimeConfig) dateTimeConfig.get()).getClockworkAutoTimeMode() == 0) {
          ((SafeServiceStarter) serviceStarter.get())
              .startService(appContext, SettingsIntents.getSetIs24HourIntent(booleanValue));
        }
        lastIs24HourFormat = booleanValue;
      }
    }

    // Listeners are notified on every valid result, including repeats that changed nothing.
    for (PhoneSettingsChangeListener lifecycleUpdatesController : (Set<PhoneSettingsChangeListener>) listeners) {
      lifecycleUpdatesController.onPhoneSettingsChange();
    }
  }
}
