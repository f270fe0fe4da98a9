/*
 * Tray state callback whose behavior depends on kind. Kind 0 holds a HomeHelper and hides its
 * StreamCard; kind 1 holds a CompactHunStarter and detaches its window on retraction; any other
 * kind holds a view group whose children's visibility is toggled. Each branch casts target, so the
 * constructor used must match the kind, or a ClassCastException follows.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 各种状态下抽屉收缩的回调类
 */
public final class MultiStateCallback implements TrayStateListener {

    final Object target;
    private final int kind;

    @Override
    public final void onOpened() {
        int kind = this.kind;
    }

    @Override
    public final void onLeaveRetracted() {
        // Kinds 0 and 1 ignore leaving the retracted state. Other kinds pass 0, the value of
        // View.VISIBLE, to the children.
        switch (this.kind) {
            case 0:

            case 1:
                break;
            default:
                MinusOneTrayModule.setChildrenVisibility((ViewGroup) this.target, 0);
                break;
        }
    }

    @Override
    public final void onRetracted() {
        switch (this.kind) {
            case 0:
                ((StreamCard) ((HomeHelper) this.target).secondary).hideNow();
                return;
            case 1:
                // Hiding is cleared before the window is detached.
                CompactHunStarter.clearHiding((CompactHunStarter) this.target);
                ((CompactHunStarter) this.target).detachWindow2();
                return;
            default:
                // On retraction other kinds pass 8, the value of View.GONE.
                MinusOneTrayModule.setChildrenVisibility((ViewGroup) this.target, 8);
                return;
        }
    }

    @Override
    public final void onProgress(float iconX) {
        // Only kind 0 reacts to drag progress, hiding the card if shown whatever iconX is.
        switch (this.kind) {
            case 0:
                ((StreamCard) ((HomeHelper) this.target).secondary).hideIfShown();
                return;
            default:
                return;
        }
    }

    public MultiStateCallback(FrameLayout hostView, int kind) {
        this.kind = kind;
        this.target = hostView;
    }

    public MultiStateCallback(CompactHunStarter host, int kind) {
        this.kind = kind;
        this.target= host;
    }

    public MultiStateCallback(HomeHelper owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }
}
