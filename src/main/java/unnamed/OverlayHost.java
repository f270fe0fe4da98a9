/*
 * Three untyped slots (first, second, third) and a started flag, whose meaning depends on the
 * constructor used. The forms are: arrays; a context with two FrameLayout containers; a
 * registration with two maps; a time-broadcast filter with a TimeZoneReceiver; a traffic handler
 * with counts; and an animated drawable with its end listener. Methods cast the slots back, so
 * each one works only on an instance built by the matching constructor: startAnimation needs the
 * drawable form and updateVisibility the context form. createLayoutParams is static and uses no
 * instance.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.Map;

public final class OverlayHost {

    public final Object first;
    public final Object third;
    public final Object second;
    public boolean started;

    public OverlayHost() {
        this.first = new long[2];
        this.second = new boolean[2];
        this.third = new int[2];
    }

    public OverlayHost(Context context) {
        this.first = context;
        this.third = new FrameLayout(context);
        this.second = new FrameLayout(context);
    }

    /**
     * Registration form, with started set to true. UiModeController.unregister reads the keys of
     * third as subscribed event classes and the keys of second as produced event classes, and uses
     * first in its error messages.
     */
    public OverlayHost(Object first, Map third, Map second) {
        this.started = true;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * second is an IntentFilter for the time tick, time set and time zone change actions; first is
     * a TimeZoneReceiver built around this host.
     */
    public OverlayHost(MultiTargetHolder ambientController) {
        this.third = ambientController;
        this.second = new IntentFilter();
        ((IntentFilter) this.second).addAction("android.intent.action.TIME_TICK");
        ((IntentFilter) this.second).addAction("android.intent.action.TIME_SET");
        ((IntentFilter) this.second).addAction("android.intent.action.TIMEZONE_CHANGED");
        this.first = new TimeZoneReceiver(this);
    }

    public OverlayHost(MultiTargetHolder ambientController, byte[] bytes) {
        this.first = new TrafficPollHandler(this);
        this.second = new TrafficCounts();
        this.third = ambientController;
    }

    /**
     * started begins false, and the end listener is registered on the drawable here, so it is
     * attached before any startAnimation call.
     */
    public OverlayHost(AnimatedVectorDrawable animatedVectorDrawable, TextStyleMessage textStyleMessage, AnimationEndListener animationEndListener) {
        this.third = animatedVectorDrawable;
        this.second = animationEndListener;
        this.first = textStyleMessage;
        this.started = false;
        animatedVectorDrawable.registerAnimationCallback(animationEndListener);
    }

    // Full-screen application overlay window; 16 makes it non-touchable, 8 non-focusable.
    public static final WindowManager.LayoutParams createLayoutParams(boolean touchable) {
        int i = 16;
        if (touchable) {
            i = 0;
        }
        // The window is never focusable.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | i, PixelFormat.TRANSLUCENT);
        // Each touch variant gets its own window title.
        String str = "OverlayLayoutHost(nontouchable)";
        if (touchable) {
            str = "OverlayLayoutHost(touchable)";
        }
        layoutParams.setTitle(str);
        // setSystemApplicationOverlay exists only from API 33 (TIRAMISU), so older releases skip
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            layoutParams.setSystemApplicationOverlay(true);
        }
        return layoutParams;
    }

    /**
     * Starts the drawable, then sets the end listener's pending flag and started; on a host built
     * by another constructor the casts throw ClassCastException.
     */
    public final void startAnimation() {
        ((AnimatedVectorDrawable) this.third).start();
        ((AnimationEndListener) this.second).pending.set(true);
        this.started = true;
    }

    /**
     * Each container is VISIBLE only while it has children and GONE when empty.
     */
    public final void updateVisibility() {
        ((FrameLayout) this.third).setVisibility(((FrameLayout) this.third).getChildCount() > 0 ? View.VISIBLE : View.GONE);
        ((FrameLayout) this.second).setVisibility(((FrameLayout) this.second).getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
