/*
 * Supplies a fixed rectangle as a transition's epicenter, but returns null while the rectangle is
 * empty.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

final class NonEmptyEpicenterRectCallback extends Transition.EpicenterCallback {

    final Rect epicenter;

    public NonEmptyEpicenterRectCallback(Rect r) {
        this.epicenter = r;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        // The rectangle is checked on every call, so changes made to it later take effect.
        if (epicenter.isEmpty()) {
            return null;
        }
        return this.epicenter;
    }
}
