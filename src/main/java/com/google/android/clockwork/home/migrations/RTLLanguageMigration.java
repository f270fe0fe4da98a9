/*
 * On releases before Android R, switches a device whose default locale language is Arabic, Hebrew,
 * Persian or Urdu to US English. It does this by starting the settings set-locale intent through a
 * lazily obtained SafeServiceStarter.
 */
package com.google.android.clockwork.home.migrations;

import android.content.Context;
import android.os.Build;

import com.google.android.clockwork.common.wearable.content.SafeServiceStarter;
import com.google.android.clockwork.settings.SettingsIntents;

import dagger.Lazy;

import java.util.Locale;

/**
 * Force RTL languages to be set to English.
 */
final class RTLLanguageMigration implements Migration {
    private final Context context;
    private final Lazy safeServiceStarter;

    public RTLLanguageMigration(Context context, Lazy safeServiceStarter) {
        this.context = context;
        this.safeServiceStarter = safeServiceStarter;
    }

    @Override
    public final String getName() {
        return "RTLLanguageMigration";
    }

    @Override
    public final boolean shouldMigrate() {
        Locale locale = Locale.getDefault();
        // On R or later the result is false, whatever the language.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            String language = locale.getLanguage();
            // Only the language is compared, so any country variant, for example ar-EG, also
            // matches.
            if (language.equals("ar") || language.equals("he") || language.equals("fa")
                    || language.equals("ur")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void migrate() {
        // The Lazy starter is resolved only here, so if shouldMigrate returns false it is never
        // created.
        final Locale newLocale = new Locale("en", "US");
        ((SafeServiceStarter) safeServiceStarter.get()).startService(
                context,
                SettingsIntents.getSetLocaleIntent(newLocale));
    }
}
