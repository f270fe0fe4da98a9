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

  public static boolean useDefaultCards() {
    return (Boolean) USE_DEFAULT_CARDS.get();
  }
}
