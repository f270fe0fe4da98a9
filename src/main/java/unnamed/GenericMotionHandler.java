package unnamed;

import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.clockwork.home.handwriting.EmojiRecognizerActivity;

/**
 * Generic motion listener; kind picks the work. Kind 2: rotary input scrolls the emoji screen's
 * candidate list by the axis value times the scaled vertical scroll factor, and is consumed; other
 * events are left to the list.
 */
public final class GenericMotionHandler implements View.OnGenericMotionListener {
    private final int kind;
    private final Object target;

    public GenericMotionHandler(EmojiRecognizerActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final boolean onGenericMotion(View view, MotionEvent event) {
        switch (this.kind) {
            case 2: {
                if (event.getAction() != MotionEvent.ACTION_SCROLL
                        || !event.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER)) {
                    return false;
                }
                EmojiRecognizerActivity activity = (EmojiRecognizerActivity) this.target;
                float factor = ViewConfiguration.get(activity).getScaledVerticalScrollFactor();
                activity.candidateList.scrollBy(0, Math.round(-event.getAxisValue(MotionEvent.AXIS_SCROLL) * factor));
                return true;
            }
            default:
                throw new IllegalStateException("Unknown GenericMotionHandler kind " + this.kind);
        }
    }
}
