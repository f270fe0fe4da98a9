/*
 * Shows a launch splash over a view by placing a LaunchTransitionDrawable in the view's overlay
 * and starting it on demand. The constructor keeps a window-focus listener registered with the
 * view tree while the view is attached. runLaunchAnimation sizes the drawable to cover the whole
 * window, reads the blur limit from a resource and starts it. isLaunchShowing reports the
 * drawable's own showing state.
 */
package unnamed;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.clockwork.sysui.common.views.LaunchTransitionDrawable;

/**
 * The launch transition of a view: a splash drawable drawn in the view's overlay (the meaning of
 * the TilesBackendDataController hub's (View, char[]) constructor, split from it).
 */
public final class LaunchTransitionHelper {
    public final View view;
    public final LaunchTransitionDrawable drawable;
    public final Rect frame;
    public final LaunchWindowFocusListener focusListener;

    public LaunchTransitionHelper(View view, char[] marker) {
        this.drawable = new LaunchTransitionDrawable(view.getResources());
        this.view = view;
        this.frame = new Rect();
        this.focusListener = new LaunchWindowFocusListener(this, this.drawable);
        // In the overlay the drawable is drawn above the view's content without being a child
        // view.
        view.getOverlay().add(this.drawable);
        // Re-registering on each attach and removing on detach keeps the focus listener on the
        // view tree observer of the window the view is in now.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View attached) {
                LaunchTransitionHelper.this.view.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
            }

            @Override
            public void onViewDetachedFromWindow(View detached) {
                LaunchTransitionHelper.this.view.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
            }
        });
        // The attach callback fires only on later attaches, so a view that is already attached
        // needs its listener added here.
        if (view.isAttachedToWindow()) {
            view.getViewTreeObserver().addOnWindowFocusChangeListener(this.focusListener);
        }
    }

    public final void runLaunchAnimation(int[] iconLocation, int rawWidth, int rawHeight, int backgroundColor, int exitBackgroundColor, Runnable afterAnimations) {
        // The visible display frame leaves out the areas covered by system windows.
        this.view.getWindowVisibleDisplayFrame(this.frame);

        WindowInsets rootInsets = this.view.getRootWindowInsets();
        // Subtracting the top and left insets and adding the bottom and right ones grows the frame
        // back over the system bars. For example, a visible top of 24 with a 24 px top inset gives
        // top 0. getRootWindowInsets is null when the view is detached, so this method needs an
        // attached view.
        this.frame.top -= rootInsets.getSystemWindowInsetTop();
        this.frame.left -= rootInsets.getSystemWindowInsetLeft();
        this.frame.bottom += rootInsets.getSystemWindowInsetBottom();
        this.frame.right += rootInsets.getSystemWindowInsetRight();
        this.drawable.setBounds(this.frame);

        TypedValue outValue = new TypedValue();
        // The resource is resolved through references and read as a float, which becomes the
        // maximum blur.
        this.view.getResources().getValue(2131166849, outValue, true);
        float maxBlur = outValue.getFloat();

        // afterAnimations is handed to the drawable, which runs it when its animations end.
        this.drawable.start(iconLocation, rawWidth, rawHeight, maxBlur, null, backgroundColor, exitBackgroundColor, afterAnimations, null);
    }

    public final boolean isLaunchShowing() {
        return this.drawable.isShowing();
    }
}
