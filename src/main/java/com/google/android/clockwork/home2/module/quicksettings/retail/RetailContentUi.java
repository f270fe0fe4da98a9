/*
 * Builds the retail splash view for the quick settings shade and spots a multi-finger tap pattern
 * on it. A touch listener drives a MultitouchRetailGestureDetector by hand: the first finger down
 * becomes the main pointer, and each extra finger lifted while the main one stays down adds one
 * tap. At the fifth tap the detector is marked recognized and calls onRetailPattern, which
 * forwards to the Listener set by the controller. A full release, a cancel, or the main pointer
 * going up or coming down again resets the count.
 */
package com.google.android.clockwork.home2.module.quicksettings.retail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.common.gestures.DeveloperGestureTracker$Listener;
import com.google.android.clockwork.common.gestures.MultitouchRetailGestureDetector;
import com.google.android.clockwork.home2.module.quicksettings.RootShadeUi;
import com.google.android.wearable.app.R;

public final class RetailContentUi
        implements DeveloperGestureTracker$Listener, RootShadeUi.ShadeContentUi {
    public final View mView;
    public Listener mListener;

    public RetailContentUi(final Context context, ViewGroup root) {
        mView = LayoutInflater.from(context).inflate(R.layout.w2_retail_splash, root, false);
        mView.setBackgroundColor(context.getColor(R.color.w2_retail_quick_settings_background));
        ((TextView) mView.findViewById(R.id.text)).setText(
                context.getString(R.string.w2_quicksettings_retail_message));
        ((ImageView) mView.findViewById(R.id.image)).setImageResource(R.drawable.ic_rm_settings);

        final MultitouchRetailGestureDetector gestureDetector
                = new MultitouchRetailGestureDetector(this);
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // A new touch always starts a fresh count; at ACTION_DOWN only one finger
                        // is down, so pointer index 0 is the main pointer.
                        gestureDetector.reset();
                        gestureDetector.mainPointer = event.getPointerId(0);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        gestureDetector.reset();
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // A finger arriving with the main pointer's id restarts the count rather
                        // than adding to it.
                        if (event.getPointerId(event.getActionIndex())
                                == gestureDetector.mainPointer) {
                            gestureDetector.reset();
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        if (event.getPointerId(event.getActionIndex())
                                == gestureDetector.mainPointer) {
                            // Lifting the main finger ends the pattern, and the break skips the
                            // tap count below.
                            gestureDetector.reset();
                            break;
                        }
                        // Each extra finger lifted while the main one stays down counts as a tap.
                        gestureDetector.tapsDetected++;
                        // The recognized flag stops taps past the fifth from firing again: taps 5,
                        // 6 and 7 in one touch give a single callback, until the next reset.
                        if (gestureDetector.tapsDetected >= 5 && !gestureDetector.recognized) {
                            gestureDetector.recognized = true;
                            gestureDetector.listener.onRetailPattern();
                        }
                        break;
                    default:
                        break;
                }
                // Consuming every event, ACTION_DOWN included, keeps the later pointer events of
                // the same touch coming to this view.
                return true;
            }
        });
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public void onRetailPattern() {
        if (mListener != null) {
            mListener.onRetailGesture();
        }
    }

    /**
     * Listener for Settings splash screen for retail gestures.
     */
    public interface Listener {
        /**
         * Requests (re)launch of the system Settings app.
         */
        void onRetailGesture();
    }
}
