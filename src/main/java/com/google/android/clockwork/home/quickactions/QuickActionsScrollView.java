/*
 * Scroll container that turns rotary encoder scroll events into vertical scrolling and, while
 * scrollOnLayout is set, jumps back to a default end after every layout pass. The default end is
 * fixed once in the constructor from the navigation mode.
 */
package com.google.android.clockwork.home.quickactions;

import android.content.Context;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import unnamed.ModeLayout;
import unnamed.ModuleFactory;

public class QuickActionsScrollView extends NestedScrollView {

    private final float verticalScrollFactor;

    /** FOCUS_UP or FOCUS_DOWN, depending on the stream layout. */
    private final int defaultScrollDirection;

    /**
     * Starts true; while set, each layout pass undoes any scroll by the user, so clear it to keep
     * the position across relayouts.
     */
    public boolean scrollOnLayout;

    public QuickActionsScrollView(Context context) {
        this(context, null, 0);
    }

    public QuickActionsScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public QuickActionsScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.scrollOnLayout = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.verticalScrollFactor = ViewConfiguration.get(context).getScaledVerticalScrollFactor();
        } else {
            // Pixels per scroll unit below Android O, where the platform factor is not available.
            this.verticalScrollFactor = 64.0f;
        }
        // 33 is FOCUS_UP for the STREAM_TOP_QSS_BOTTOM mode; 130 is FOCUS_DOWN for every other
        // mode.
        this.defaultScrollDirection = ModuleFactory.getNavigationMode(context) == ModeLayout.STREAM_TOP_QSS_BOTTOM ? 33 : 130;
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent motionEvent) {
        // Rotary input scrolls the view.
        if (motionEvent.getAction() != MotionEvent.ACTION_SCROLL || !motionEvent.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER)) {
            return super.onGenericMotionEvent(motionEvent);
        }
        // Axis 26 is AXIS_SCROLL; the sign is flipped, so a positive axis value moves the scroll
        // position up, and the event is consumed.
        scrollBy(0, Math.round(motionEvent.getAxisValue(26) * (-this.verticalScrollFactor)));
        return true;
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.scrollOnLayout) {
            scrollToDefaultPosition();
        }
    }

    public final void scrollToDefaultPosition() {
        fullScroll(this.defaultScrollDirection);
    }
}
