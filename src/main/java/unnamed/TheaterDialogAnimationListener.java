/*
 * Runs when the theater dialog's fade-in ends. If the fragment carries a pending enabler and
 * context, it enables theater mode then. In every case it posts a delayed task on the fragment's
 * handler one second later.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;

public final class TheaterDialogAnimationListener implements Animator.AnimatorListener{
    public final TheaterDialogFragment dialog;

    @Override
    public final void onAnimationCancel(Animator animation) {}
    @Override
    public final void onAnimationRepeat(Animator animation) {}


    @Override
    public final void onAnimationEnd(Animator animation)  {
        // First is cast to TheaterModeEnabler and second to Context; the click listener fills them
        // with the enabler and the activity.
        DependencyBundle callback = dialog.pendingCallback;
        if (callback != null) {
            Object enabler = callback.first;
            Context context = (Context) callback.second;
            ((TheaterModeEnabler) enabler).enableTheaterMode(context);
        }

        Handler handler = dialog.handler;
        // The handler was created in onCreateView, which runs before the animation starts, so it
        // is set by now.
        handler.postDelayed(new DelayedRunnable(this, 4), 1000L);

    }

    @Override
    public final void onAnimationStart(Animator animation) {}

    public TheaterDialogAnimationListener(TheaterDialogFragment dialog) {
        super();
        this.dialog = dialog;
    }
}
