/*
 * Fades the tray and label views in and out. Each helper first cancels the view's running
 * animation, so a new call replaces a fade in progress. A duration of zero applies the final state
 * at once.
 */
package com.google.android.clockwork.home2.module.quicksettings.radial;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Provides primitives for quick-settings transitions between the tray and
 * label views. Mostly encapsulates animation types and timings.
 */
public final class TrayAndLabelUi {
    public final View mTrayView;
    public final TextView mLabelView;
    public final Context mContext;

    public TrayAndLabelUi(Context context, View trayView, TextView labelView) {
        mContext = context;
        mTrayView = trayView;
        mLabelView = labelView;
    }

    public final void showSystemTray(long animationDuration, Runnable onComplete) {
        showView(mTrayView, animationDuration, onComplete);
    }

    public final void hideLabel(long animationDuration, Runnable onComplete) {
        hideView(mLabelView, animationDuration, onComplete);
    }

    static void hideView(final View view, long animationDuration, final Runnable onComplete) {
        final Runnable endAction = new Runnable() {
            @Override
            public final void run() {
                // Ends INVISIBLE rather than GONE, so the view keeps its layout space. Alpha is
                // reset to 1 so that a later instant show is fully opaque.
                view.setVisibility(View.INVISIBLE);
                view.setAlpha(1.0F);
                if (onComplete != null)
                    onComplete.run();
            }
        };
        view.animate().cancel();
        if (animationDuration > 0)
            view.animate().alpha(0.0F).setDuration(animationDuration).withLayer()
                    .withEndAction(endAction).start();
        else
            endAction.run();
    }

    static final void showView(View view, long animationDuration, Runnable onComplete) {
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        // With a zero duration, onComplete is never run, unlike hideView, which runs it at once.
        if (animationDuration > 0L) {
            // Starts from alpha 0, so the fade always covers the full range, even from a partly
            // faded state.
            view.setAlpha(0.0F);
            view.animate().alpha(1.0F).setDuration(animationDuration).withLayer()
                    .withEndAction(onComplete).start();
        } else
            view.setAlpha(1.0F);
    }
}
