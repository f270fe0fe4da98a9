/*
 * Reacts to a view being attached or detached, in one of two modes fixed at construction. In mode
 * 0, the module owner's provider is added as a window-focus listener on the target view's tree
 * observer while the view is attached, and removed on detach. In any other mode, attaching updates
 * the state manager's state and then completes all effects of the controller for the owner view's
 * parent container; detaching does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * The AttachStateListener modes that no existing class constructs, with their constructors, whose
 * parameter types are declared nowhere (split from it). Out of the build.
 */
public final class AttachStateListenerOrphans implements View.OnAttachStateChangeListener {
    final Object target;
    private final int mode;
    final Object source;

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // The mode decides how source and target are cast. Mode 0 needs the ModuleOwner and View
        // pair from the second constructor; any other value needs the StateManager and
        // ViewAttachHost pair from the first. A mismatched pair throws ClassCastException.
        switch (mode) {
            case 0:
                ((View) target).getViewTreeObserver().addOnWindowFocusChangeListener((ViewTreeObserver.OnWindowFocusChangeListener) ((ModuleOwner) source).provider);
                return;
            default:
                StateManager stateManager = (StateManager) source;
                ViewOwner owner = stateManager.owner;
                stateManager.updateState();
                EffectsController.forContainer((ViewGroup) owner.view.getParent(), ((ViewAttachHost) target).manager).completeAll();
                return;
        }
    }

    public AttachStateListenerOrphans(ViewAttachHost attachHost, StateManager stateManager, int i) {
        this.mode = i;
        this.target = attachHost;
        this.source = stateManager;
    }

    public AttachStateListenerOrphans(ModuleOwner provider, View overlayView, int i) {
        this.mode = i;
        this.source = provider;
        this.target = overlayView;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        switch (mode) {
            case 0:
                ((View) target).getViewTreeObserver().removeOnWindowFocusChangeListener((ViewTreeObserver.OnWindowFocusChangeListener) ((ModuleOwner) source).provider);
                return;
            default:
                return;
        }
    }
}
