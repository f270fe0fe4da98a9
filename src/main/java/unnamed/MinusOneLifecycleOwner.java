/*
 * Exposes a LifecycleOwner whose state comes from two inputs: a coarse stage set by the owning
 * tray module, and the tray position reported through TrayStateListener callbacks, gated by
 * isVisible. Every change goes through dispatchState, which maps the pair onto a Lifecycle.State
 * and pushes it to the registry. Only the tray callbacks dispatch by themselves; code that changes
 * stage or isVisible must call dispatchState afterwards.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class MinusOneLifecycleOwner implements LifecycleOwner, TrayStateListener {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Never set in this class; while it is false, stage 2 maps to CREATED whatever the tray
     * position.
     */
    public boolean isVisible;
    // 1 = opened, 2 = in progress, 3 = retracted
    private int visibilityState = 3;
    // 1 = initialized, 2 = created, 3 = destroyed
    public int stage = 1;

    /**
     * Example: stage 2, isVisible true and tray in progress (2) gives STARTED; the same with
     * isVisible false gives CREATED. Stage values outside 1 to 3 change nothing.
     */
    public final void dispatchState() {
        int currentStage = this.stage;
        if (currentStage == 1) {
            this.setLifecycleState(Lifecycle.State.INITIALIZED);
        } else if (currentStage == 2) {

            if (!isVisible) {
                this.setLifecycleState(Lifecycle.State.CREATED);
            } else {
                switch (visibilityState) {

                    case 1:
                        setLifecycleState(Lifecycle.State.RESUMED);
                        break;
                    case 2:
                        setLifecycleState(Lifecycle.State.STARTED);
                        break;
                    case 3:
                        setLifecycleState(Lifecycle.State.CREATED);
                        break;
                }
            }
        } else if (stage == 3) {
            setLifecycleState(Lifecycle.State.DESTROYED);
        }
    }

    private  final void setLifecycleState(Lifecycle.State state) {
        lifecycleRegistry.setCurrentState(state);
    }

    @Override
    public final void onLeaveRetracted() {
    }

    @Override
    public final void onOpened() {
        visibilityState = 1;
        dispatchState();
    }

    @Override
    public final void onRetracted() {
        visibilityState = 3;
        dispatchState();
    }

    @Override
    public final void onProgress(float progressPrecentage) {
        // Progress arrives repeatedly during a drag; the guard dispatches only on entry into the
        // in-progress state.
        if (visibilityState != 2) {
            visibilityState = 2;
            dispatchState();
        }
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }
}
