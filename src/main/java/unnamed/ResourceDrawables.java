package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Methods for obtaining Drawables from resources. Defers directly to {@link DrawableCache}. */
public final class ResourceDrawables {
  /**
   * Every lookup goes through the shared DrawableCache instance.
   */
  public static Drawable getDrawable(Context context, int drawableId) {
    return DrawableCache.getInstance().getDrawable(context, drawableId);
  }
}
