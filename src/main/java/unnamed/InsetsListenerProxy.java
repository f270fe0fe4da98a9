/*
 * Keeps the tray controller, anchor edge and three pixel bounds given at construction. On each
 * onComputeInternalInsets call it passes them, with the call's first argument, to
 * TouchableInsetsHelper.applyTouchableInsets, which narrows the window's touchable area. Because
 * equals and hashCode use identity, two proxies are equal only when they are the same object.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.Objects;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * An invocation handler behind a dynamic proxy for the hidden insets listener interface. Only
 * onComputeInternalInsets acts; equals and hashCode use proxy identity, and other calls return null.
 */
public final class InsetsListenerProxy
    implements InvocationHandler {
  public final MultiTargetHolder controller;
  public final TrayEdge anchor;
  public final int bottom;
  public final int right;
  public final int height;

  public InsetsListenerProxy(MultiTargetHolder controller, final TrayEdge anchor,
                             final int bottom, final int right, final int height) {
    this.controller = controller;
    this.anchor = anchor;
    this.bottom = bottom;
    this.right = right;
    this.height = height;
  }

  @Override
  public Object invoke(final Object proxy, final Method method, final Object[] args) {
    final MultiTargetHolder controller = this.controller;
    final TrayEdge anchor = this.anchor;
    final int bottom = this.bottom;
    final int right = this.right;
    final int height = this.height;
    // Checking the argument count as well as the name keeps another method named equals from being
    // answered as Object.equals.
    if (Objects.equals(method.getName(), "equals") && args != null && args.length == 1) {
      return proxy == args[0];
    }
    if (Objects.equals(method.getName(), "hashCode") && (args == null || args.length == 0)) {
      return System.identityHashCode(proxy);
    }
    if (Objects.equals(method.getName(), "onComputeInternalInsets")) {
      // Only FROM_BOTTOM counts as bottom-anchored; any other edge, null included, takes the
      // top-anchored branch.
      final boolean fromBottom = anchor == TrayEdge.FROM_BOTTOM;
      TouchableInsetsHelper.applyTouchableInsets(args[0], controller, fromBottom, bottom, right, height);
    }
    // Null is the result for every other method, which suits void callbacks such as the insets
    // one.
    return null;
  }
}
