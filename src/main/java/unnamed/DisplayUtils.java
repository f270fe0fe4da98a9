package unnamed;

import android.content.Context;

/**
 * Display choices of the appoid views.
 */
public final class DisplayUtils {
  private DisplayUtils() {}

  /**
   * Whether the views take the modern text appearances. No theme, flag or resource of this
   * launcher selects a modern theme, so the classic appearances are used.
   */
  public static boolean useModernTheme(Context context) {
    return false;
  }
}
