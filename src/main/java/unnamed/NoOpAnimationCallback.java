/*
 * Default animation callback whose inherited methods all do nothing.
 */
package unnamed;

import android.graphics.drawable.Animatable2;

final class NoOpAnimationCallback extends Animatable2.AnimationCallback {
    public NoOpAnimationCallback() {
    }
}
