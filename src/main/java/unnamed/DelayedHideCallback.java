/*
 * Animation callback that EducationOverlay registers on its primary icon's drawable at each intro.
 * When that animation ends, it hides the icon and schedules the next step.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

final class DelayedHideCallback extends Animatable2.AnimationCallback {
    final EducationOverlay owner;

    public DelayedHideCallback(EducationOverlay overlay) {
        super();
        owner = overlay;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        owner.primaryIcon.setVisibility(View.INVISIBLE);
        // Handler() binds to the calling thread's looper, and DispatchRunnable6 with argument 3
        // runs 1500 ms later.
        new Handler().postDelayed(new DispatchRunnable6(this, 3), 1500L);
    }
}
