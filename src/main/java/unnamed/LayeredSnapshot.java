/*
 * The fields are shared by three unrelated constructors. The Context constructor builds a
 * two-layer drawable for data-in and data-out activity, sized from the theme. The Shim constructor
 * looks up a SurfaceControl screenshot method by reflection and stores the shim and the display.
 * The intent-style constructor, also reached through fromBundle, holds a type, action, package,
 * extras and masked flags. Only composeLayers reads the fields. It casts them to Drawable and
 * LayerDrawable, so it works only on instances built by the Context constructor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;

import com.google.common.base.Preconditions;
import java.lang.reflect.Method;

public final class LayeredSnapshot {
  // The fields hold different kinds of values depending on which constructor built the instance.
  public final int width;
  public final int height;

  public final Object layers;
  public final Object primaryDrawable;
  public final Object secondaryDrawable;

  /**
   * Unpacks the intent's action, package, extras and flags into the private constructor, which
   * masks the flags.
   */
  public LayeredSnapshot(int i, Intent intent) {
    this(
        i,
        intent.getAction(),
        intent.getPackage(),
        intent.getExtras(),
        intent.getFlags());
  }

  /**
   * Reflective lookup of the five-argument overload (Rect, int, int, boolean, int). Any lookup
   * failure is logged and returns null, which the Shim constructor then reports as unavailable.
   */
  private static Method findScreenshotMethod() {
    try {
      Class<?> cls = Class.forName("android.view.SurfaceControl");
      if (cls != null) {
        return cls.getMethod("screenshot", Rect.class, int.class, int.class, boolean.class, int.class);
      }
    } catch (ClassNotFoundException | NoSuchMethodException |
             SecurityException | LinkageError e) {
      LogUtil.errorWithThrowable("ReflectionSnapshotter", e, "Error looking up layer screenshot method");
    }
    return null;
  }

 /**
  * Same lookup for the seven-argument overload (Rect, int, int, int, int, boolean, int). It is
  * used below API level R.
  */
 private static Method findLegacyScreenshotMethod() {
    try {
      Class<?> cls = Class.forName("android.view.SurfaceControl");
      if (cls != null) {
        return cls.getMethod("screenshot", Rect.class, int.class, int.class,
        int.class, int.class, boolean.class, int.class);
      }
    } catch (ClassNotFoundException | NoSuchMethodException |
             SecurityException | LinkageError e) {
      LogUtil.errorWithThrowable("ReflectionSnapshotter", e, "Error looking up layer screenshot method");
    }
    return null;
  }

  /**
   * Both layers start as the blank drawable, so the LayerDrawable already has the two slots that
   * composeLayers replaces.
   */
  public LayeredSnapshot(Context context, StatusIconTrayUiTheme theme) {
    layers = new LayerDrawable(new Drawable[] {
      StatusIconBase.blankDrawable,
      StatusIconBase.blankDrawable
    });

    Drawable primaryIcon = context.getDrawable(2131231356);
    Preconditions.checkNotNull(primaryIcon);
    primaryDrawable = primaryIcon;

    Drawable secondaryIcon = context.getDrawable(2131231357);
    Preconditions.checkNotNull(secondaryIcon);
    secondaryDrawable = secondaryIcon;

    Resources resources = context.getResources();
    // These theme dimensions become the size of both layers on every composeLayers call.
    width = resources.getDimensionPixelSize(theme.dataIndicatorIconWidthResId);
    height = resources.getDimensionPixelSize(theme.dataIndicatorIconHeightResId);
  }

  public LayeredSnapshot(Shim shim, Display display) {
    // Pick the SurfaceControl.screenshot overload that exists on this API level.
    layers = (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) ? findLegacyScreenshotMethod() : findScreenshotMethod();

    // On API P and above, width is 0 and height is 1. Below P, width is 10000 and height is 10000
    // + 9999 = 19999.
    width = getLayerOffset();
    height = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ? 1 : getLayerOffset() + 9999;

    Preconditions.checkNotNull(shim);
    secondaryDrawable = shim;

    Preconditions.checkNotNull(display);
    primaryDrawable = display;

    // The created event is always registered. The unavailable event is added only when the lookup
    // for this API level returned null.
    shim.registerObserver(WearEvent.WFP_REFLECTION_SNAPSHOTTER_CREATED);
    if (layers == null) {
      shim.registerObserver(WearEvent.WFP_REFLECTION_SNAPSHOTTER_UNAVAILABLE);
    }
  }

    private LayeredSnapshot(int i, String str, String str2, Bundle bundle, int i2) {
        width = i;
        secondaryDrawable = str;
        layers = str2;
        primaryDrawable = bundle;
        // Only the flag bits inside mask 0x4208000 survive; every other bit is cleared.
        height = 0x4208000 & i2;
    }

  /**
   * Returns null for a null bundle, a zero or missing type, or a missing action or package name.
   * Extras may be null. A missing flags key reads as 0.
   */
  public static LayeredSnapshot fromBundle(Bundle bundle) {
    if (bundle == null) {
      return null;
    }

    int i = bundle.getInt("type");
    String str = bundle.getString("action");
    String str2 = bundle.getString("packageName");
    Bundle bundle2 = bundle.getBundle("extras");

    int i2 = bundle.getInt("flags");
    if (i == 0 || str == null || str2 == null) {
      return null;
    }
    return new LayeredSnapshot(i, str, str2, bundle2, i2);
  }

  /**
   * Returns 0 from API P onward and 10000 before it. The Shim constructor uses it for both width
   * and height.
   */
  private static int getLayerOffset() {
    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ? 0 : 10000;
  }

  /**
   * A true flag gives alpha 255 and a false flag gives 128, so an inactive direction is dimmed,
   * not hidden. Both layers are replaced and resized on each call, and the same LayerDrawable
   * instance is returned every time.
   */
  public final Drawable composeLayers(boolean primaryVisible, boolean secondaryVisible) {
    ((Drawable) primaryDrawable).setAlpha(primaryVisible == true ? 255 : 128);
    ((Drawable) secondaryDrawable).setAlpha(secondaryVisible == true ? 255 : 128);
    ((LayerDrawable) layers).setDrawable(0, (Drawable) primaryDrawable);
    ((LayerDrawable) layers).setDrawable(1, (Drawable) secondaryDrawable);
    ((LayerDrawable) layers).setLayerSize(0, width, height);
    ((LayerDrawable) layers).setLayerSize(1, width, height);
    return (Drawable) layers;
  }
}
