package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * A quick action button that shows either its icon or, for a while, its label in the icon's place.
 * DispatchRunnable6 drives the swap: kind 11 shows the label (state 5), kind 8 fades it out
 * (state 6), kind 9 clears it and fades the icon back in (state 1), kind 7 marks the icon shown
 * (state 2) and kind 10 resets the button.
 */
public final class QuickActionsViewHolderImpl {
    private static final long FADE_MS = 200L;

    public final TextView labelView;
    public final View iconView;
    public int state = 2;
    /** The pending label fade-out (kind 8), if one is posted. */
    public Runnable pendingAnimator;

    public QuickActionsViewHolderImpl(TextView labelView, View iconView) {
        this.labelView = labelView;
        this.iconView = iconView;
    }

    public static void fadeOut(View view, Runnable endAction) {
        view.animate().cancel();
        view.animate().alpha(0.0f).setDuration(FADE_MS).withEndAction(endAction).start();
    }

    public static void fadeIn(View view, Runnable endAction) {
        view.animate().cancel();
        view.animate().alpha(1.0f).setDuration(FADE_MS).withEndAction(endAction).start();
    }

    /** Puts the label in the icon's place. */
    public final void show() {
        this.iconView.animate().cancel();
        this.iconView.setAlpha(0.0f);
        this.labelView.animate().cancel();
        this.labelView.setAlpha(1.0f);
        this.labelView.setVisibility(View.VISIBLE);
    }

    /** Drops any pending fade and shows the icon again, without animation. */
    public final void reset() {
        if (this.pendingAnimator != null) {
            this.labelView.removeCallbacks(this.pendingAnimator);
            this.pendingAnimator = null;
        }
        this.labelView.animate().cancel();
        this.labelView.setText(null);
        this.labelView.setAlpha(0.0f);
        this.iconView.animate().cancel();
        this.iconView.setAlpha(1.0f);
        this.state = 2;
    }
}
