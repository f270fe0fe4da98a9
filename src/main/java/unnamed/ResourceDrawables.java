package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatDrawableManager;

/** Methods for obtaining Drawables from resources. Defers directly to {@link AppCompatDrawableManager}. */
public final class ResourceDrawables {
  /**
   * Every lookup goes through the shared AppCompatDrawableManager instance.
   */
  public static Drawable getDrawable(Context context, int drawableId) {
    return AppCompatDrawableManager.get().getDrawable(context, drawableId);
  }
}
