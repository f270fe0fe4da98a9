package unnamed;

import com.google.android.gsf.GservicesValue;

public final class JoviFlags {

  /**
   * Two distinct instances, each created once when the class loads.
   */
  public static final CompanionUtil PRIMARY = CompanionUtil.newInstance();
  public static final CompanionUtil SECONDARY = CompanionUtil.newInstance();

  /**
   * Server flag: when set, the cards come from the default config instead of the cached response.
   */
  public static final GservicesValue USE_DEFAULT_CARDS = GservicesValue.value("jovi_use_default_cards", false);

  /**
   * Server flag: when set, the cards request takes the last known location instead of a cached or
   * fresh one.
   */
  public static final GservicesValue USE_LAST_LOCATION = GservicesValue.value("jovi_use_last_location", false);

  /**
   * The news server's configuration, read from the server flags on first use.
   */
  public static final kotlin.Lazy SUPPLIER = kotlin.LazyKt.lazy(JoviServerConfig::fromFlags);

  public static boolean useLastLocation() {
    return (Boolean) USE_LAST_LOCATION.get();
  }

  public static boolean useDefaultCards() {
    return (Boolean) USE_DEFAULT_CARDS.get();
  }
}
