package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/** Switches the locale to English (US) if certain right-to-left languages were set before API level 30. */
public final class RtlLanguageMigration implements Migration {
  private final Context context;
  private final Provider2 localeProvider;

  /** Creates a new RTL migration operation. */
  public RtlLanguageMigration(Context appContext, Provider2 localeProvider) {
    this.context = appContext;
    this.localeProvider = localeProvider;
  }

  /** Returns the name of the migration for logging. */
  @Override
  public String getName() {
    return "RTLLanguageMigration";
  }

  /** Migrates the required settings. */
  @Override
  public void migrate() {
    // Change the locale directly to English (US).
    ((Shim) localeProvider.get()).startServiceSafely(context, SettingsIntents.createSetLocaleIntent(new Locale("en", "US")));
  }

  /**
   * @return true if the device was set to one of a few Right to Left locales before Android 11
   */
  @Override
  public boolean needsMigration() {
    // No preference is stored; the result depends only on the current default locale and SDK
    // level.
    Locale locale = Locale.getDefault();
    // From API 30 on this always returns false, whatever the locale.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      return false;
    }

    String language = locale.getLanguage();
    // Only the language code is compared, so every region variant of these languages matches.
    return language.equals("ar") || language.equals("he") || language.equals("fa") || language.equals("ur");
  }
}
