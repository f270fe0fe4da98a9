/*
 * A NestedScrollView that scrolls itself on rotary-encoder input and feeds scroll, motion and
 * touch activity to a RotaryHapticFeedback helper. After each layout it can jump to one end with
 * fullScroll, either on every layout or once when pendingScrollOnLayout is set. The three
 * constructors converge on the three-argument one, which wires the listeners.
 */
package com.google.android.clockwork.home.quickactionsui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

import unnamed.DispatchTouchListener;
import unnamed.RotaryHapticFeedback;

public class QuickActionsScrollView extends NestedScrollView {
    private final RotaryHapticFeedback motionHelper;
    /**
     * The platform's scaled pixels per unit of vertical scroll, used to turn rotary axis values
     * into a pixel distance.
     */
    private final float verticalScrollFactor;
    /**
     * Direction passed to fullScroll by scrollByDefaultDistance after layout (130 is FOCUS_DOWN).
     */
    public int scrollDistance = 130;
    /**
     * When true, every layout pass scrolls by scrollDistance.
     */
    public boolean scrollOnLayoutEnabled = true;
    /**
     * One-shot request to scroll on the next layout, cleared after use.
     */
    public boolean pendingScrollOnLayout = false;

    public QuickActionsScrollView(final Context context) {
        this(context, null, 0);
    }

    @Override
    public final boolean onGenericMotionEvent(final MotionEvent motionEvent) {
        // Rotary scroll events are scrolled here directly
        if (motionEvent.getAction() != MotionEvent.ACTION_SCROLL || !motionEvent.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER)) {
            return super.onGenericMotionEvent(motionEvent);
        }

        // Axis 26 is MotionEvent.AXIS_SCROLL. The value is negated so that a positive rotation
        // scrolls content upward. For example, an axis value of 1.0 with a factor of 64 gives
        // scrollBy(0, -64).
        this.scrollBy(0, Math.round(-motionEvent.getAxisValue(26) * this.verticalScrollFactor));
        this.motionHelper.onMotionEvent(motionEvent);
        // Returning true consumes rotary events, so the superclass never handles them.
        return true;
    }

    @Override
    protected final void onLayout(final boolean b, final int n, final int n2, final int n3, final int n4) {
        super.onLayout(b, n, n2, n3, n4);
        if (this.scrollOnLayoutEnabled || this.pendingScrollOnLayout) {
            this.scrollByDefaultDistance();
            // Cleared after scrolling so a pending request runs only once; scrollOnLayoutEnabled
            // keeps scrolling on later layouts regardless.
            this.pendingScrollOnLayout = false;
        }
    }

    public QuickActionsScrollView(final Context context, final AttributeSet set) {
        this(context, set, 0);
    }

    public QuickActionsScrollView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.verticalScrollFactor = ViewConfiguration.get(context).getScaledVerticalScrollFactor();
        this.motionHelper = new RotaryHapticFeedback(context, this);
        final RotaryHapticFeedback helper = this.motionHelper;
        this.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (view, scrollX, scrollY, oldScrollX, oldScrollY) -> helper.onScroll(scrollX - oldScrollX, scrollY - oldScrollY, true));
        this.setOnGenericMotionListener((view, event) -> {
            helper.onMotionEvent(event);
            // Returning false lets the event continue to onGenericMotionEvent after the helper
            // sees it.
            return false;
        });
        this.setOnTouchListener(new DispatchTouchListener(this.motionHelper, 0));
    }

    public final void scrollByDefaultDistance() {
        this.fullScroll(this.scrollDistance);
    }
}
