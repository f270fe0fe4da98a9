package com.google.android.clockwork.home.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Layout that is added as a window overlay that can be used to capture input across the entire
 * screen area.
 */
public abstract class OverlayLayout extends ViewGroup {
    private static final String TAG = "OverlayLayout";
    private final CharSequence windowTitle;
    /**
     * Tracks only this class's own add and remove calls.
     */
    private boolean attachedToWindow = false;

    public OverlayLayout(
            Context context, int layoutResId, CharSequence windowTitle) {
        super(context);
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);

        this.windowTitle = windowTitle;

        // Keeps accessibility services away from the overlay and every child.
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    /**
     * Adds this view to the WindowManager. Only adds it if it is not already attached.
     */
    public void addToWindow() {
        // Do not attach to window manager if we are already attached.
        if (attachedToWindow) {
            return;
        }

        try {
            WindowManager windowManager = getWindowManager();

            // Full-screen overlay. NOT_FOCUSABLE leaves key focus with the window below.
            // NOT_TOUCH_MODAL passes outside touches on, and WATCH_OUTSIDE_TOUCH still reports
            // them as ACTION_OUTSIDE.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            layoutParams.setTitle(windowTitle);

            windowManager.addView(this, layoutParams);
            this.setVisibility(View.VISIBLE);
            attachedToWindow = true;

        } catch (IllegalStateException e) {
            // The view has already been added, so we still have to proceed to show the view.
            this.setVisibility(View.VISIBLE);
            // Counted as attached, so later calls return early.
            attachedToWindow = true;
        } catch (WindowManager.BadTokenException e) {
            // attachedToWindow stays false, so a later call tries again. A null message becomes
            // the text "null".
            String errorMsg = String.valueOf(e.getMessage());
            Log.e(
                    TAG,
                    errorMsg.length() != 0
                            ? "Failed to add OverlayLayout to Window: ".concat(errorMsg)
                            : new String("Failed to add OverlayLayout to Window: "));
        }
    }

    /**
     * To be implemented by subclasses. Cancels any active animation that is running.
     */
    public abstract void animateCancel();

    /**
     * Cancels any animations that are running and removes the view from the window.
     */
    public void remove() {
        // Animations are cancelled before the view is hidden and detached.
        animateCancel();

        // Let's hide this first to make sure that remove is invisible.
        this.setVisibility(GONE);

        // IllegalArgumentException is ignored, so remove() may be called while not attached.
        try {
            WindowManager windowManager = getWindowManager();
            windowManager.removeView(this);
        } catch (IllegalArgumentException e) {
            // Allow exception to pass.
        }
        // Cleared in every case so the next addToWindow adds the view again.
        attachedToWindow = false;
    }

    private WindowManager getWindowManager() {
        // Add and remove both use the application context's WindowManager.
        Context applicationContext = getContext().getApplicationContext();
        return (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
    }
}
