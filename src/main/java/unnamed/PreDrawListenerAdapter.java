package unnamed;

import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.google.android.clockwork.common.wearable.wearmaterial.list.FadingWearableRecyclerView;

/**
 * Pre-draw listener; kind picks the work. Kind 2: a dialog or list text view, once laid out, is
 * centred when its text fits on one line and start-aligned when it wraps; it runs once. Kind 4: a FadingWearableRecyclerView whose padding waits
 * for children takes it from them before the first frame that has any.
 */
public final class PreDrawListenerAdapter implements ViewTreeObserver.OnPreDrawListener {
    private final int kind;
    private final Object target;

    public PreDrawListenerAdapter(FadingWearableRecyclerView view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    public PreDrawListenerAdapter(TextView view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 2: {
                TextView view = (TextView) this.target;
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                view.setGravity(view.getLineCount() > 1 ? Gravity.START : Gravity.CENTER_HORIZONTAL);
                return true;
            }
            case 4: {
                FadingWearableRecyclerView view = (FadingWearableRecyclerView) this.target;
                if (view.pendingInitialPadding && view.getChildCount() > 0) {
                    view.pendingInitialPadding = false;
                    view.updatePaddingFromChildren();
                }
                return true;
            }
            default:
                throw new IllegalStateException("Unknown PreDrawListenerAdapter kind " + this.kind);
        }
    }
}
