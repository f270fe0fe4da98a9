package unnamed;

import android.content.Context;
import android.view.ViewTreeObserver;

/**
 * Utility methods on views.
 */
public final class ViewUtils3 {

  /**
   * Removes a global layout listener.
   */
  public static void removeGlobalLayoutListener(ViewTreeObserver observer,
      ViewTreeObserver.OnGlobalLayoutListener listener) {
    observer.removeOnGlobalLayoutListener(listener);
  }

  /**
   * Scales an integer by a fraction resource and truncates the result.
   * @param base the integer to be scaled.
   * @param frac the target fraction's id.
   */
  public static int scaleByFraction(Context context, int base, int frac) {
    return (int) (base * context.getResources().getFraction(frac, 1, 1));
  }
}
