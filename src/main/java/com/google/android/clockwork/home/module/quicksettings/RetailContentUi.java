/*
 * Builds the retail-mode splash shown in the quick settings shade and watches touches on it for a
 * multitouch retail gesture. The constructor inflates and styles the splash, then routes every
 * touch to a MultitouchRetailGestureDetector that calls onRetailPattern on this object. When that
 * fires with a listener attached, the system Settings screen is launched and the tray is asked to
 * close; with no listener the gesture does nothing.
 */
package com.google.android.clockwork.home.module.quicksettings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.common.gestures.DeveloperGestureTracker$Listener;
import com.google.android.clockwork.common.gestures.MultitouchRetailGestureDetector;
import com.google.android.wearable.app.R;

public final class RetailContentUi implements DeveloperGestureTracker$Listener, RootShadeUi$ShadeContentUi {
    /**
     * Set by the RetailContentUi$Listener constructor and null until then, which onRetailPattern
     * checks.
     */
    public RetailContentUi$Listener listener;
    private final View view;

    public RetailContentUi(Context context, ViewGroup shadeView) {
        // The shade is passed only for layout params; with attachToRoot false the view is not
        // added, so attaching it is left to the caller.
        this.view = LayoutInflater.from(context).inflate(R.layout.w2_retail_splash, shadeView, false);
        this.view.setBackgroundColor(context.getColor(R.color.quicksettings_retail_background));
        ((TextView) this.view.findViewById(R.id.text)).setText(context.getString(R.string.quicksettings_retail_message));
        ((ImageView) this.view.findViewById(R.id.image)).setImageResource(R.drawable.ic_rm_settings);
        final MultitouchRetailGestureDetector detector = new MultitouchRetailGestureDetector(this);
        this.view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public final boolean onTouch(View touchedView, MotionEvent event) {
                detector.onTouchEvent(event);
                // Returning true consumes every touch, so nothing behind the splash receives it,
                // even touches that form no gesture.
                return true;
            }
        });
    }

    public final View getView() {
        return this.view;
    }

    public final void onRetailPattern() {
        if (this.listener != null) {
            // Settings is launched before the tray is asked
            // to close.
            this.listener.itemLauncher.launchActivity(new Intent("android.settings.SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            this.listener.shadeProxy.requestCloseTray(true);
        }
    }
}
