/*
 * Restricts where a view accepts touches by registering, through reflection, a dynamic proxy as an
 * insets listener on its ViewTreeObserver. attach builds the proxy and registers it. On each
 * insets computation the proxy calls onComputeInternalInsets, which switches the insets info to
 * region mode. It then sets the touchable region to x from 0 to right and y from top, or 0 when
 * not peeking, to bottom. Every reflective failure is swallowed, and the view then keeps its
 * default touch handling.
 */
package com.google.android.clockwork.home.hun;

import android.graphics.Region;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Objects;

// Limits the touchable region of a view through the hidden OnComputeInternalInsetsListener API.
class TouchableInsetsController {
    /**
     * right and bottom are edge coordinates, not inset widths. All three values are captured once
     * and reused on every computation.
     */
    public static void attach(View view, TouchableInsetsController$PeekingStateCallback peekingStateCallback, int top, int right, int bottom) {
        Method method;
        ClassLoader classLoader = TouchableInsetsController.class.getClassLoader();
        Class listenerClass = null;
        try {
            // If the listener interface cannot be loaded, listenerClass stays null and attach does
            // nothing.
            listenerClass = Class.forName("android.view.ViewTreeObserver$OnComputeInternalInsetsListener");
        } catch (ClassNotFoundException e) {
        }
        if (listenerClass != null) {
            // The proxy acts only on onComputeInternalInsets; equals and hashCode use proxy
            // identity, and for any other method it does nothing and returns null.
            Object newProxyInstance = Proxy.newProxyInstance(classLoader, new Class[]{listenerClass}, (proxy, invokedMethod, args) -> {
                if (Objects.equals(invokedMethod.getName(), "equals") && args != null && args.length == 1) {
                    return proxy == args[0];
                }
                if (Objects.equals(invokedMethod.getName(), "hashCode") && (args == null || args.length == 0)) {
                    return System.identityHashCode(proxy);
                }
                if (Objects.equals(invokedMethod.getName(), "onComputeInternalInsets")) {
                    // args[0] is the insets info object passed in by the framework; the boolean
                    // result is discarded and null is returned.
                    TouchableInsetsController.onComputeInternalInsets(args[0], peekingStateCallback, top, right, bottom);
                }
                return null;
            });
            try {
                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                // Registers on the observer current at attach time; if the lookup or the call
                // fails, no listener is added.
                method = viewTreeObserver.getClass().getMethod("addOnComputeInternalInsetsListener", new Class[]{listenerClass});
                method.invoke(view.getViewTreeObserver(), new Object[]{newProxyInstance});
            } catch (ReflectiveOperationException e) {
            }
        }
    }

    static boolean onComputeInternalInsets(Object insetsInfo, TouchableInsetsController$PeekingStateCallback bubblePeekingStateCallback, int top, int right, int bottom) {
        Method setTouchableInsetsMethod;
        Field touchableRegionField;
        Field touchableInsetsRegionField;
        try {
            // The reflective handles are looked up again on every call; if any is missing, the
            // method returns false and leaves the insets untouched.
            Class<?> insetsInfoClass = Class.forName("android.view.ViewTreeObserver$InternalInsetsInfo");
            setTouchableInsetsMethod = insetsInfoClass.getDeclaredMethod("setTouchableInsets", new Class[]{Integer.TYPE});
            touchableRegionField = insetsInfoClass.getDeclaredField("touchableRegion");
            touchableInsetsRegionField = insetsInfoClass.getDeclaredField("TOUCHABLE_INSETS_REGION");
        } catch (ReflectiveOperationException e) {
            return false;
        }
        // When not peeking, the touchable region starts at the very top.
        if (!bubblePeekingStateCallback.isPeeking()) {
            top = 0;
        }
        try {
            // The region mode constant is read from the insets object itself before the region is
            // set. Example: top 40, right 320, bottom 320 gives the rectangle (0,40)-(320,320)
            // while peeking and (0,0)-(320,320) otherwise.
            setTouchableInsetsMethod.invoke(insetsInfo, new Object[]{Integer.valueOf(touchableInsetsRegionField.getInt(insetsInfo))});
            ((Region) touchableRegionField.get(insetsInfo)).set(0, top, right, bottom);
            return true;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    private TouchableInsetsController() {
    }
}
