/*
 * Adapts an Android Animatable to the AnimationHandle type by forwarding start and stop directly
 * to the wrapped object, with no state of its own.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public final class AnimatableController extends AnimationHandle {
   private final Animatable animatable;

   @Override
   public final void start() {
      this.animatable.start();
   }

   @Override
   public final void stop() {
      this.animatable.stop();
   }

   public AnimatableController(Animatable animatable) {
      this.animatable = animatable;
   }
}
