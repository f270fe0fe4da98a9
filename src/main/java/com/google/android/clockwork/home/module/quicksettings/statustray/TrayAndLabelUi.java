package com.google.android.clockwork.home.module.quicksettings.statustray;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

// This mostly keeps references to the actual views.
public final class TrayAndLabelUi {
  public final Context context;
  public final View trayView;
  public final TextView labelView;

  public TrayAndLabelUi(Context context, View trayView, TextView labelView) {
    this.context = context;
    this.trayView = trayView;
    this.labelView = labelView;
  }

  public final void showSystemTray(long durationMs, Runnable endAction) {
    showView(trayView, durationMs, endAction);
  }

  public final void hideLabel(long durationMs, Runnable endAction) {
    hideView(labelView, durationMs, endAction);
  }

  /**
   * The view fades out, then becomes INVISIBLE and keeps its layout space. A duration of 0 or less
   * applies this at once and runs endAction synchronously.
   */
  static void hideView(View view, long durationMillis, Runnable endAction) {
    Runnable onEndOfAnim =
        new Runnable() {
          @Override
          public final void run() {
            // The view will be invisible and interact with layout.
            view.setVisibility(View.INVISIBLE);

            // Reset the view to be fully opaque. These views will always be animated to fade out,
            // so
            // we make sure next time we show them, the default view is fully opaque, and we manage
            // opacity while it's visible.
            view.setAlpha(1F);

            if (endAction != null) {
              endAction.run();
            }
          }
        };

    // A cancelled ViewPropertyAnimator skips its end action, so an earlier fade's callback never
    // fires after this call.
    view.animate().cancel();

    if (durationMillis > 0) {
      view.animate()
          .alpha(0F)
          .setDuration(durationMillis)
          .withLayer()
          .withEndAction(onEndOfAnim)
          .start();
    } else {
      onEndOfAnim.run();
    }
  }

  static void showView(View view, long durationMillis, Runnable endAction) {
    view.animate().cancel();

    view.setVisibility(View.VISIBLE);
    if (durationMillis > 0) {
      // Starting from alpha 0 makes each fade-in begin from fully transparent.
      view.setAlpha(0F);
      view.animate()
          .alpha(1F)
          .setDuration(durationMillis)
          .withLayer()
          .withEndAction(endAction)
          .start();
    } else {
      // Without a duration, endAction is not run, unlike in hideView.
      view.setAlpha(1F);
    }
  }
}
