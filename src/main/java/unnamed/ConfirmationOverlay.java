/*
 * Shows a full-screen confirmation with an icon and a message over a view's root, then fades it
 * away. show inflates or reuses the layout, attaches it, sets the accessibility description and
 * posts a delayed hide on the main thread. The fade-out ends in OverlayHideListener, which
 * detaches the view and clears isShowing. type picks the icon and the default description, and a
 * non-empty message replaces only the description text.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

public final class ConfirmationOverlay {

    public CharSequence message;
    public View view;
    public OverlayCallback listener;

    /**
     * Bound to the main looper, so the posted hide runs on the UI thread.
     */
    private final Handler handler;
    private Drawable icon;

    public ConfirmationOverlay() {
        this.type = 0;
        this.durationMs = 1000;
        this.message = "";
        this.isShowing = false;
        this.handler = new Handler(Looper.getMainLooper());
        // Created once here; scheduleHide posts this same runnable.
        this.hideRunnable = this::hide;
    }

    private final Runnable hideRunnable;

    /**
     * Set by show and cleared when the fade ends; while it is true, show does nothing.
     */
    public boolean isShowing;
    /**
     * Delay before hiding, in milliseconds; 1000 by default.
     */
    public int durationMs;

    /**
     * Only 0, 1 and 2 are valid; any other value makes inflateView and updateDescription throw
     * IllegalStateException.
     */
    public int type;

    public final void scheduleHide() {
        final Drawable icon = this.icon;
        if (icon instanceof Animatable) {
            ((Animatable) icon).start();
        }
        long duration;
        // With accessibility on, the overlay stays at least 5000 ms: a durationMs of 1000 gives
        // 5000, and 8000 stays 8000.
        if (this.view.getContext().getSystemService(AccessibilityManager.class).isEnabled()) {
            duration = Math.max(5000, this.durationMs);
        } else {
            duration = this.durationMs;
        }
        this.handler.postDelayed(this.hideRunnable, duration);
    }

    public final void updateDescription() {
        final View view = this.view;
        final CharSequence description;
        // A non-empty message becomes the description; an empty one falls back to a string chosen
        // by type.
        if (!this.message.toString().isEmpty()) {
            description = this.message;
        } else {
            final Context context = this.view.getContext();
            switch (this.type) {
                default: {
                    throw new IllegalStateException(String.format(Locale.US, "Invalid ConfirmationOverlay type [%d]", this.type));
                }
                case 2: {
                    description = context.getString(2132017465);
                    break;
                }
                case 1: {
                    description = context.getString(2132017464);
                    break;
                }
                case 0: {
                    description = context.getString(2132017466);
                    break;
                }
            }
        }
        view.setContentDescription(description);
        // Focusing the view and sending a focus event lets accessibility services announce the
        // description.
        this.view.requestFocus();
        this.view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public final void inflateView(final Context context) {
        // The layout is inflated only on the first call and reused after that; everything below is
        // reapplied on each show.
        if (this.view == null) {
            this.view = LayoutInflater.from(context).inflate(2131624296, (ViewGroup) null);
        }
        this.view.setOnTouchListener(new ConsumingTouchListener(1));
        this.view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final View view = this.view;
        switch (this.type) {
            default: {
                throw new IllegalStateException(String.format(Locale.US, "Invalid ConfirmationOverlay type [%d]", this.type));
            }
            case 2: {
                this.icon = ResourceDrawables.getDrawable(context, 2131231702);
                break;
            }
            case 1: {
                this.icon = ResourceDrawables.getDrawable(context, 2131231171);
                break;
            }
            case 0: {
                this.icon = ResourceDrawables.getDrawable(context, 2131231095);
                break;
            }
        }
        ((ImageView) view.findViewById(R.id.confirmation_overlay_icon)).setImageDrawable(this.icon);
        final TextView textView = (TextView) this.view.findViewById(R.id.confirmation_overlay_text);
        // Each side margin is the screen width times a fraction resource, truncated to an int: 400
        // px at 0.1 gives 40 px on each side.
        final float n = context.getResources().getDisplayMetrics().widthPixels * context.getResources().getFraction(2131361810, 1, 1);
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        layoutParams.leftMargin = (int) n;
        layoutParams.rightMargin = (int) n;
        textView.setLayoutParams(layoutParams);
        textView.setText(this.message);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Fades the overlay out; OverlayHideListener removes the view when the fade ends, clears
     * isShowing and tells the listener.
     */
    private void hide() {
        final Animation fadeOut = AnimationUtils.loadAnimation(this.view.getContext(), android.R.anim.fade_out);
        fadeOut.setAnimationListener(new OverlayHideListener(this));
        this.view.startAnimation(fadeOut);
    }

    public final void show(final View view) {
        // Ignoring a repeat call keeps the reused view from being added to the root a second time.
        if (this.isShowing) {
            return;
        }
        this.isShowing = true;
        this.inflateView(view.getContext());
        ((ViewGroup) view.getRootView()).addView(this.view);
        this.updateDescription();
        this.scheduleHide();
    }
}
