/*
 * Answers calls made on a dynamic proxy: equals and hashCode use the proxy's identity, and
 * onComputeInternalInsets is forwarded to the controller.
 */
package com.google.android.clockwork.home.hun;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Objects;

final class InternalInsetsInvocationHandler implements InvocationHandler {
  private final HeadsUpNotificationController controller;

  @Override
  public final Object invoke(Object proxy, Method method, Object[] args) {
    HeadsUpNotificationController controller = this.controller;
    if (Objects.equals(method.getName(), "equals") && args != null && args.length == 1) {
      return proxy == args[0];
    }
    if (Objects.equals(method.getName(), "hashCode") && (args == null || args.length == 0)) {
      return System.identityHashCode(proxy);
    }
    if (Objects.equals(method.getName(), "onComputeInternalInsets")) {
      // Passes the call's first argument, the insets object, to the controller as is; this needs
      // at least one argument.
      controller.onComputeInternalInsets(args[0]);
    }
    // equals and hashCode use proxy identity. Every other call returns null, and the
    // controller's result is dropped.
    return null;
  }

  InternalInsetsInvocationHandler(HeadsUpNotificationController controller) {
    this.controller = controller;
  }
}
