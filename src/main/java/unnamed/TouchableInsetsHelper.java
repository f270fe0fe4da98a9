/*
 * Restricts where a window accepts touches by reaching the hidden ViewTreeObserver insets API
 * through reflection. addTouchableInsetsListener registers a dynamic proxy of the hidden listener
 * interface; its InsetsListenerProxy handler calls applyTouchableInsets on each inset computation.
 * That method switches the insets mode to region and writes a rectangle, derived from the tray
 * state, into the touchable region. Reflective lookups that fail are caught and leave the
 * platform's default touch area.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.Region;
import android.view.View;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.Objects;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class TouchableInsetsHelper {

  public static void addTouchableInsetsListener(
      final View view,
      final TrayEdge anchor,
      final MultiTargetHolder controller,
      final int bottom,
      final int right,
      final int height) {
    final ClassLoader classLoader = TouchableInsetsHelper.class.getClassLoader();

    // Stays null when the hidden interface cannot be loaded, and then nothing is registered.
    Class<?> insetsChangedListenerClass = null;
    try {
      insetsChangedListenerClass =
          Class.forName("android.view.ViewTreeObserver$OnComputeInternalInsetsListener");
    } catch (final ClassNotFoundException ignored) {}
    if (insetsChangedListenerClass != null) {
      final Object insetsChangedListener =
          Proxy.newProxyInstance(
              classLoader,
              new Class<?>[] {insetsChangedListenerClass},
              new InsetsListenerProxy(controller, anchor, bottom, right, height));
      try {
        final Method addOnInsetsChangedListenerMethod =
            view.getViewTreeObserver()
                .getClass()
                .getMethod("addOnComputeInternalInsetsListener", insetsChangedListenerClass);
        addOnInsetsChangedListenerMethod.invoke(
            view.getViewTreeObserver(), insetsChangedListener);
      } catch (final ReflectiveOperationException ignored) {
        // keep default behavior
      }
    }
  }

  /** Limits the touchable region of the window to the area computed from the tray state. */
  public static void applyTouchableInsets(
      final Object internalInsetsInfo,
      final MultiTargetHolder controller,
      final boolean fromBottom,
      final int bottom,
      final int right,
      final int height) {
    // The hidden class, method and fields are looked up on every call. If any is missing, the
    // method returns before touching the insets.
    Method setTouchableInsetsMethod = null;
    Field touchableInsetsRegionField = null;
    Field insetsRegionTouchableField = null;
    try {
      Class<?> internalInsetsInfoClass =
          Class.forName("android.view.ViewTreeObserver$InternalInsetsInfo");
      setTouchableInsetsMethod =
          internalInsetsInfoClass.getDeclaredMethod("setTouchableInsets", int.class);
      touchableInsetsRegionField = internalInsetsInfoClass.getDeclaredField("touchableRegion");
      insetsRegionTouchableField =
          internalInsetsInfoClass.getDeclaredField("TOUCHABLE_INSETS_REGION");
    } catch (final ReflectiveOperationException ignored) {

      return;
    }

    final CompactHunStarter compactHunStarter = (CompactHunStarter) controller.a;
    // The stream counts as visible only when the tray is neither open nor being dragged.
    final boolean isStreamVisible =
        !compactHunStarter.stream.isTrayOpen() && !compactHunStarter.stream.isDragging();

    // When the tray is open or dragging, the band is the full height, from 0 to height.
    int topInset = 0;
    int bottomInset = height;

    // For example, with height 400 and bottom 120, bottom-anchoring gives rows 280 to 400 and
    // top-anchoring gives rows 0 to 120; right is the band's width in both cases.
    if (isStreamVisible) {
      if (fromBottom) {
        topInset = height - bottom;
        bottomInset = height;
      } else {
        topInset = 0;
        bottomInset = bottom;
      }
    }

    final Rect touchRegion = new Rect(0, topInset, right, bottomInset);

    try {
      // The mode is set to TOUCHABLE_INSETS_REGION, read from the instance, so the region written
      // next is what the platform applies.
      setTouchableInsetsMethod.invoke(
          internalInsetsInfo, insetsRegionTouchableField.getInt(internalInsetsInfo));
      // If the info holds no region, requireNonNull throws NullPointerException, which the
      // ReflectiveOperationException catch does not handle.
      Objects.requireNonNull((Region) touchableInsetsRegionField.get(internalInsetsInfo))
          .set(touchRegion);
    } catch (final ReflectiveOperationException ignored) {
      // keep default behavior
    }
  }

  private TouchableInsetsHelper() {}
}
