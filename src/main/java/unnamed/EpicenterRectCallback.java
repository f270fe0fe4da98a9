/*
 * Gives a transition a fixed epicenter: the same Rect object passed in is returned to every
 * transition that asks.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

final class EpicenterRectCallback extends Transition.EpicenterCallback {
    final Rect epicenterRect;

    public EpicenterRectCallback(Rect epicenterRect) {
        this.epicenterRect = epicenterRect;
    }

    @Override public final Rect onGetEpicenter(Transition transition) {
        return epicenterRect;
    }
}
