/*
 * A FrameLayout that takes no part in touch handling. Each touch entry point returns false, so
 * neither it nor its children ever receive or consume a touch, and the events go on to other
 * views.
 */
package com.google.android.clockwork.home.module.stream;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** FrameLayout that does not handle any touch events. */
public class NoTouchFrameLayout extends FrameLayout {
    public NoTouchFrameLayout(Context context) {
        super(context);
    }

    public NoTouchFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NoTouchFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public NoTouchFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Dispatch stops here, before any child sees the event. The methods are final, so a
        // subclass cannot turn touch back on.
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }
}
