/*
 * Recognizes a long press only near the center of the view. Each observed event goes to a
 * GestureDetector, and on ACTION_DOWN the recognizer first clears its flag and records the view
 * size. When the detector reports a long press, the inner listener checks the press position
 * against the central region. Only inside that region does it set the flag and notify the client.
 * From then until the next ACTION_DOWN, onObservedTouchEvent returns 2; otherwise it returns 0.
 */
package com.google.android.clockwork.home.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.clockwork.common.views.ScreenConfiguration;

public final class LongPressCenterGestureRecognizer
        implements LongPressRecognizer {
    public final ScreenConfiguration screenConfiguration;
    public final float targetScreenProportion;
    private final GestureDetector detector;
    public LongPressClient client;
    public int viewWidth;
    public int viewHeight;
    public boolean longPressDetected;

    public LongPressCenterGestureRecognizer(Context context, ScreenConfiguration screenConfiguration) {
        this.screenConfiguration = screenConfiguration;
        // Normalized radius of the accepted region: on a 400-pixel-wide view a press counts only
        // within 120 pixels of the center along that axis (0.6 of the 200-pixel half-width).
        targetScreenProportion = 0.6f;
        detector = new GestureDetector(context, new LongPressListener(this));
        detector.setIsLongpressEnabled(true);
    }

    @Override
    public final void setClient(LongPressClient longPressClient) {
        this.client = longPressClient;
    }

    @Override
    public final int onObservedTouchEvent(View view, MotionEvent motionEvent,
                                          VelocityProvider velocityProvider) {
        // The flag is reset and the view size is captured at the start of
        // each gesture, because onLongPress has only the event and needs the current size.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            longPressDetected = false;
            viewWidth = view.getWidth();
            viewHeight = view.getHeight();
        }
        detector.onTouchEvent(motionEvent);
        if (longPressDetected) {
            return 2;
        }
        return 0;
    }

    /**
     * Captured events are ignored; this recognizer works only from observed events.
     */
    @Override
    public final void onCapturedTouchEvent$51662RJ4E9NMIP1FEPKMATPFAPKMATPR9HGMSP3IDTKM8BRMD5INEBQDDTQ6IRRE8LR6ARJK7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TJMASRKELP6ABQMCLM6UOR9EHSL0SJFEPKM8PBI7CKLC___0(MotionEvent motionEvent,
                                           VelocityProvider velocityProvider) {
    }

    static final class LongPressListener extends GestureDetector.SimpleOnGestureListener {
        private final LongPressCenterGestureRecognizer recognizer;

        LongPressListener(LongPressCenterGestureRecognizer longPressCenterGestureRecognizer) {
            super();
            this.recognizer = longPressCenterGestureRecognizer;
        }

        @Override
        public final void onLongPress(MotionEvent motionEvent) {
            // Only the first pointer's position is tested.
            float x = motionEvent.getX(0);
            float y = motionEvent.getY(0);
            LongPressCenterGestureRecognizer recognizer = this.recognizer;
            int viewWidth = recognizer.viewWidth;
            int viewHeight = recognizer.viewHeight;
            // Integer division: a 401-pixel width puts the center at 200.
            float centerX = (viewWidth / 2);
            float doubledOffsetX = (x - centerX) + (x - centerX);
            float centerY = (viewHeight / 2);
            float doubledOffsetY = (y - centerY) + (y - centerY);
            // Offsets are normalized so that the view edges lie at -1 and 1.
            if (recognizer.screenConfiguration.isCircular) {
                // Round screens test the combined normalized distance. Offsets of 0.5 and 0.4 give
                // about 0.64 and are rejected, even though each axis alone would pass; other
                // screens test each axis separately.
                if (Math.hypot(doubledOffsetX / viewWidth, doubledOffsetY / viewHeight) > recognizer.targetScreenProportion) {
                    return;
                }
            } else if (Math.abs(doubledOffsetX / viewWidth) > recognizer.targetScreenProportion
                    || Math.abs(doubledOffsetY / viewHeight) > recognizer.targetScreenProportion) {
                return;
            }
            recognizer.longPressDetected = true;
            LongPressClient longPressClient = recognizer.client;
            if (longPressClient != null) {
                longPressClient.onLongPress();
            }
        }
    }
}
