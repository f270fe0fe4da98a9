package unnamed;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/**
 * Makes the animators of the hint layouts. Every animator made here shares the factory's ambient
 * state.
 */
public final class AnimatorFactory {
    /** One factory per process, so every hint shares its ambient state. */
    public static final LazyContextSupplier INSTANCE =
            new LazyContextSupplier(context -> new AnimatorFactory(), "AnimatorFactory");

    public final AmbientSettings2 ambientSettings = new AmbientSettings2();

    public final AnimatedVectorDrawableHost createAnimator(String tag, View view, Handler handler, AnimatedVectorDrawable drawable) {
        return new AnimatedVectorDrawableHost(tag, ambientSettings, view, handler, drawable);
    }

    /** Animates the vector drawable the image view shows. */
    public final AnimatedVectorDrawableHost create(String tag, ImageView view, Handler handler) {
        return createAnimator(tag, view, handler, (AnimatedVectorDrawable) view.getDrawable());
    }
}
