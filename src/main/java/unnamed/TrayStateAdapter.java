/*
 * Serves as a tray listener in one of two ways chosen by kind, which must match the target's type
 * or the casts throw. Kind 0 drives a View: on open it enables the vertical scrollbar, requests
 * layout and requests focus; once progress drops below 0.9 it disables the scrollbar. Any other
 * kind forwards to a ProgressListener: 0 on open and on retract, and while moving, the progress
 * scaled by 1.5 and capped at 0.75.
 */
package unnamed;

import android.view.View;

/**
 * Reacts to tray state changes, either on a view or by forwarding progress to a listener.
 */
public final class TrayStateAdapter implements TrayStateListener {
    private final int kind;
    private final Object target;

    @Override
    public final void onOpened() {
        switch (kind) {
            case 0:
                {
                    ((View) target).setVerticalScrollBarEnabled(true);
                    ((View) target).requestLayout();
                    ((View) target).requestFocus();
                    return;
                }
            default:
                ((ProgressListener) target).onProgress2(0.0F);
                return;
        }
    }

    @Override
    public final void onRetracted() {
        switch (kind) {
            case 0:
                break;
            default:
                ((ProgressListener) target).onProgress2(0.0F);
                break;
        }
    }

    @Override
    public final void onProgress(float progress) {
        switch (kind) {
            case 0:
                if (progress < 0.9F) {
                    ((View) target).setVerticalScrollBarEnabled(false);
                }
                return;
            default:
                {
                    double value = progress;
                    // Example: progress 0.2 gives 0.3, 0.5 gives 0.75, and 0.9 is capped at 0.75.
                    float scaled = (float) Math.min(0.75, value * 0.75 / 0.5);
                    ((ProgressListener) target).onProgress2(scaled);
                    return;
                }
        }
    }

    public TrayStateAdapter(View target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public TrayStateAdapter(ProgressListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLeaveRetracted() {
    }
}
