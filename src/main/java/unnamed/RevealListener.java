/*
 * Sets the all-faces view to GONE when the animation it listens to ends, so the hidden view takes
 * no layout space and no touches.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.clockwork.home.module.watchfacepicker.AllFacesView;

/** Hides the all-faces view once its circular hide has run. */
public final class RevealListener extends AnimatorListenerAdapter {
    private final AllFacesView view;

    public RevealListener(AllFacesView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // onAnimationEnd also runs after a cancel, so a cancelled hide still leaves the view gone.
        view.setVisibility(View.GONE);
    }
}
