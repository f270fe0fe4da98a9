package unnamed;

import android.view.View;

/**
 * The attach-state listener StreamCard adds (mode 4) when it shows without animation: the card is
 * shown once its icon view is attached, and nothing happens on detach. The other modes are in
 * AttachStateListenerOrphans.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    final Object target;
    private final int mode;

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        switch (mode) {
            case 4:
                ((StreamCard) target).show();
                return;
            default:
                return;
        }
    }

    public AttachStateListener(StreamCard card, int i) {
        this.mode = i;
        this.target = card;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
