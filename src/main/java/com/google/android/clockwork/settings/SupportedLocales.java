/*
 * Maps a requested language and country to a locale the device supports, and reports whether a
 * fallback default had to be used. The candidate list depends on the device type and a setup
 * setting. An exact match is returned as is; otherwise a language-only locale is returned, or, if
 * even the language is unsupported, the locale stored at setup. SupportedLocaleResult carries the
 * chosen Locale and that default flag.
 */
package com.google.android.clockwork.settings;

import android.annotation.TargetApi;
import android.content.Context;

import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Utility class for identifying supported locales.
 */
@TargetApi(23)
public final class SupportedLocales {
  /**
   * Locales supported on local edition devices unless all languages are enabled.
   */
  public static final Locale[] LE_DEFAULT_LOCALES = new Locale[] {Locale.SIMPLIFIED_CHINESE};

  /**
   * E.g. if the list holds en_US but not en_GB, ("en","GB") returns Locale("en") with isDefault
   * false, while a language missing from the list returns the setup locale with isDefault true.
   */
  public static SupportedLocaleResult getSupportedLocaleByLanguageOrCountry(
      Context context, String language, String country) {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(language);
    Preconditions.checkNotNull(country);

    boolean isDefault = false;
    Locale userLocale = new Locale(language, country);
    FeatureManager featureManager = (FeatureManager) FeatureManager.INSTANCE.get(context);
    EnableAllSupplier enableAllSupplier = new EnableAllSupplier(context);
    Locale[] supportedLocales;
    // Local edition devices are limited to LE_DEFAULT_LOCALES unless enable_all_languages reads 1;
    // with 0 passed as the default, an unset value keeps the limit.
    if (featureManager.isLocalEditionDevice()
        && new SettingsContentResolver(enableAllSupplier.context.getContentResolver())
            .getIntValueForKey(SettingsContract.SETUP_LOCALE_URI, "enable_all_languages", 0) != 1) {
      supportedLocales = LE_DEFAULT_LOCALES;
    } else {
      if (featureManager.isUnifiedBuild()) {
        // Unified builds take the system list plus any local edition locale not already in it.
        supportedLocales = appendLanguageLocales(SystemLocales.LOCALES, LE_DEFAULT_LOCALES);
      } else {
        supportedLocales = SystemLocales.LOCALES;
      }
    }
    boolean languageSupported = false;
    for (Locale locale : supportedLocales) {
      // Chinese never counts as a language-only match, so a Chinese request succeeds only by exact
      // equality; e.g. ("zh","HK") with only zh_CN listed falls back to the setup locale.
      if (!languageSupported
          && locale.getLanguage().equalsIgnoreCase(userLocale.getLanguage())
          && !locale.getLanguage().equalsIgnoreCase(Locale.CHINESE.getLanguage())) {
        languageSupported = true;
      }

      // Locale.equals compares language, country and variant, and a match returns at once with
      // isDefault false.
      if (locale.equals(userLocale)) {
        return new SupportedLocaleResult(userLocale, /* default = */ false);
      }
    }

    if (!languageSupported) {
      isDefault = true;
      // Use the locale set through setup.
      userLocale = getLocaleToUse(context);
    } else {
      // The requested country is dropped here, and only the language is kept.
      userLocale = new Locale(language);
    }

    return new SupportedLocaleResult(userLocale, isDefault);
  }

  /**
   * @return A {@link Locale} that should be used when the locale is not supported.
   */
  private static Locale getLocaleToUse(Context context) {
    FeatureManager featureManager = (FeatureManager) FeatureManager.INSTANCE.get(context);
    // setup_locale is read as a language tag, defaulting to zh-CN on local edition devices and
    // en-US elsewhere.
    return Locale.forLanguageTag(
        SettingsContract.getStringValueForKey(
            context.getContentResolver(),
            SettingsContract.SETUP_LOCALE_URI,
            "setup_locale",
            (featureManager.isLocalEditionDevice() ? Locale.SIMPLIFIED_CHINESE : Locale.US)
                .toLanguageTag()));
  }

  /**
   * Keeps the order of locales1 and then adds each locales2 entry not yet present, so no
   * duplicates arise.
   */
  private static Locale[] appendLanguageLocales(Locale[] locales1, Locale[] locales2) {
    Preconditions.checkNotNull(locales1);
    // Leaves some headroom over the base array size.
    List<Locale> locales = Lists.newArrayListWithExpectedSize(locales1.length);
    Collections.addAll(locales, locales1);
    for (Locale locale2 : locales2) {
      if (!locales.contains(locale2)) {
        locales.add(locale2);
      }
    }
    return locales.toArray(new Locale[locales.size()]);
  }

  public static final class EnableAllSupplier {
    public final Context context;

    EnableAllSupplier(Context context) {
      this.context = context;
    }
  }

  public static final class SupportedLocaleResult {
    public final Locale locale;
    public final boolean isDefault;

    public SupportedLocaleResult(Locale locale, boolean isDefault) {
      this.locale = locale;
      this.isDefault = isDefault;
    }
  }
}
