/*
 * Displays a hardware-button hint as an OOBE overlay whose only child is a
 * HardwareButtonHintOverlayView, with a looper that replays the hint icon's animated vector
 * drawable. Text and icon type go straight to that child, and center and size requests are
 * ignored. Adding to the window sets a flag. The next onLayout clears it, slides the hint in along
 * the angle of its rotation, and starts the icon looper only when that slide ends. Removal is
 * immediate, with no exit animation.
 */
package com.google.android.clockwork.home2.module.oobe;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Handler;
import android.view.Display;
import android.view.View;

import com.google.android.clockwork.home.view.HardwareButtonHintOverlayView;
import com.google.android.clockwork.views.AnimatedVectorDrawableLooper;
import com.google.android.wearable.app.R;

public final class OobeButtonHintLayout extends OobeOverlayLayout {
    /**
     * Set by addToWindow and cleared by the first onLayout after it, so the appear animation runs
     * once per add and not on every relayout.
     */
    public boolean mAnimateAppearOnLayout;
    /**
     * Replays the hint icon's drawable. It is started only from the end action of the appear
     * animation, and it must be rebound whenever the icon resource changes.
     */
    public final AnimatedVectorDrawableLooper mButtonAnimation;
    public final HardwareButtonHintOverlayView mButtonHintDelegate;

    OobeButtonHintLayout(Context context, int id, long delayMs) {
        super(context, R.layout.w2_button_hint, id, delayMs);
        this.mButtonHintDelegate = (HardwareButtonHintOverlayView) findViewById(R.id.button_hint);
        // The looper posts to a main-thread handler. The cast throws if the hint view's icon
        // drawable is not an AnimatedVectorDrawable.
        this.mButtonAnimation = new AnimatedVectorDrawableLooper(this.mButtonHintDelegate,
                new Handler(context.getMainLooper()),
                (AnimatedVectorDrawable) this.mButtonHintDelegate.getIconDrawable());
        AnimatedVectorDrawableLooper animatedVectorDrawableLooper = this.mButtonAnimation;
        animatedVectorDrawableLooper.startDelayMs = 1500;
        animatedVectorDrawableLooper.repeatDelayMs = 1500;
    }

    @Override
    public final void setText(CharSequence charSequence) {
        HardwareButtonHintOverlayView hardwareButtonHintOverlayView =
                this.mButtonHintDelegate;
        // The hint is stored on the delegate and copied into both its title and hint text views. A
        // null hint clears both views to an empty string instead of being passed to setText.
        hardwareButtonHintOverlayView.hint = charSequence;
        if (hardwareButtonHintOverlayView.hint != null) {
            hardwareButtonHintOverlayView.titleView
                    .setText(hardwareButtonHintOverlayView.hint);
            hardwareButtonHintOverlayView.hintText
                    .setText(hardwareButtonHintOverlayView.hint);
            return;
        }
        hardwareButtonHintOverlayView.titleView
                .setText("");
        hardwareButtonHintOverlayView.hintText
                .setText("");
    }

    /**
     * Center and size requests here and in setDimensions have no effect, because onLayout always
     * gives the delegate this layout's full bounds.
     */
    @Override
    public final void setCenter(int x, int y) {
    }

    @Override
    public final void setDimensions(int width, int height) {
    }

    @Override
    public final void addToWindow() {
        super.addToWindow();
        // Set after super.addToWindow so that the next layout pass plays the slide-in.
        this.mAnimateAppearOnLayout = true;
    }

    @Override
    public final void setIconType(int iconType) {
        super.setIconType(iconType);
        // Type 0 shows the press-and-release animation and type 10 the press-hold-release one; any
        // other type hides the hint.
        if (iconType == 0) {
            this.mButtonHintDelegate.setVisibility(View.VISIBLE);
            this.mButtonHintDelegate.setIconResource(R.drawable.oobe_hwbutton_pressrelease_animation);
            // setIconResource replaces the icon drawable, so the looper is pointed at the new
            // instance before it is next started.
            this.mButtonAnimation.setDrawable((AnimatedVectorDrawable) this.mButtonHintDelegate.getIconDrawable());
            return;
        } else if (iconType == 10) {
            this.mButtonHintDelegate.setVisibility(View.VISIBLE);
            this.mButtonHintDelegate.setIconResource(R.drawable.oobe_hwbutton_pressholdrelease_animation);
            this.mButtonAnimation.setDrawable((AnimatedVectorDrawable) this.mButtonHintDelegate.getIconDrawable());
            return;
        }
        this.mButtonHintDelegate.setVisibility(View.GONE);
    }

    @Override
    public final void animateRemoval() {
        remove();
    }

    @Override
    public final void animateCancel() {
        // Cancels only the delegate's own property animation. The bubble and icon animations
        // started in onLayout, and the looper, are not touched.
        this.mButtonHintDelegate.animate().cancel();
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        Display display = getDisplay();
        // getDisplay returns null while the view is detached. Changes to any other display are
        // ignored, and only a matching id makes the delegate lay itself out again.
        if (display != null && display.getDisplayId() == displayId) {
            this.mButtonHintDelegate.requestLayout();
        }
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        this.mButtonHintDelegate.layout(left, top, right, bottom);
        if (this.mAnimateAppearOnLayout) {
            this.mAnimateAppearOnLayout = false;
            HardwareButtonHintOverlayView hardwareButtonHintOverlayView = this.mButtonHintDelegate;
            long delayMs = this.mDelayMs;
            final AnimatedVectorDrawableLooper animatedVectorDrawableLooper = this.mButtonAnimation;
            // Used as the end action of the slide-in, so the icon loop begins only after the hint
            // has settled.
            Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    animatedVectorDrawableLooper.start();
                }
            };
            // Slide in from the direction the pointer is facing.
            double angle = Math.toRadians(hardwareButtonHintOverlayView.getRotation() +
                    hardwareButtonHintOverlayView.hintBubble.getRotation());
            // With the icon hidden, the whole hint slides and fades in as one view. With the icon
            // visible, only the bubble slides, and the icon fades in place with the same 600 ms
            // duration and start delay.
            if (hardwareButtonHintOverlayView.iconView.getVisibility() ==
                    View.GONE) {
                int width = hardwareButtonHintOverlayView.getMeasuredWidth();
                // The start offset is one measured width along the angle, and the animation then
                // runs back to (0, 0). For example, a total rotation of 0 degrees gives (width,
                // 0), one width to the right, and 90 degrees gives (0, width), one width lower.
                hardwareButtonHintOverlayView.setTranslationX((float) (Math.cos(angle) * ((double)
                        width)));
                hardwareButtonHintOverlayView.setTranslationY((float) (Math.sin(angle) * ((double)
                        width)));
                hardwareButtonHintOverlayView.setAlpha(0.0f);
                hardwareButtonHintOverlayView.animate().cancel();
                hardwareButtonHintOverlayView.animate().translationX(0.0f)
                        .translationY(0.0f).alpha(1.0f).withLayer()
                        .setDuration(600).setStartDelay(delayMs).withEndAction(runnable);
            } else {
                // This branch uses the bubble's own width as the slide distance and leaves the
                // bubble's alpha unchanged, so only the icon fades.
                int measuredWidth = hardwareButtonHintOverlayView.hintBubble.getMeasuredWidth();
                hardwareButtonHintOverlayView.hintBubble.animate().cancel();
                hardwareButtonHintOverlayView.hintBubble.setTranslationX((float) (Math.cos(angle) * ((double) measuredWidth)));
                hardwareButtonHintOverlayView.hintBubble.setTranslationY((float) (Math.sin(angle) * ((double) measuredWidth)));
                hardwareButtonHintOverlayView.hintBubble.animate().translationX(0.0f).translationY(0.0f).withLayer().setDuration(600).setStartDelay(delayMs).withEndAction(runnable);
                hardwareButtonHintOverlayView.iconView.animate().cancel();
                hardwareButtonHintOverlayView.iconView.setAlpha(0.0f);
                hardwareButtonHintOverlayView.iconView.animate().alpha(1.0f).withLayer().setDuration(600).setStartDelay(delayMs);
            }
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The delegate is measured with the same specs so it has a measured width before onLayout
        // reads it for the slide distance.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChild(this.mButtonHintDelegate, widthMeasureSpec, heightMeasureSpec);
    }
}
