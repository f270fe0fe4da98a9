package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.clockwork.common.wearable.wearmaterial.list.FadingWearableRecyclerView;

/**
 * Pre-draw listener; kind picks the work. Kind 4: a FadingWearableRecyclerView whose padding waits
 * for children takes it from them before the first frame that has any.
 */
public final class PreDrawListenerAdapter implements ViewTreeObserver.OnPreDrawListener {
    private final int kind;
    private final Object target;

    public PreDrawListenerAdapter(FadingWearableRecyclerView view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.kind) {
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
