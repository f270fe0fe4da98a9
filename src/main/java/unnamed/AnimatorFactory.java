package unnamed;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Handler;
import android.view.View;

/**
 * Makes the animators of the hint layouts. Every animator made here shares the factory's ambient
 * state.
 */
public final class AnimatorFactory {
    public final AmbientSettings2 ambientSettings = new AmbientSettings2();

    public final AnimatedVectorDrawableHost createAnimator(String tag, View view, Handler handler, AnimatedVectorDrawable drawable) {
        return new AnimatedVectorDrawableHost(tag, ambientSettings, view, handler, drawable);
    }
}
