package unnamed;

public final class MinusOneLifecycleOwner implements ana, TrayStateListener {
    public final amx lifecycleRegistry = new amx(this);
    public boolean isVisible;
    // 1 = opened, 2 = in progress, 3 = retracted
    private int visibilityState = 3;
    // 1 = initialized, 2 = created, 3 = destroyed
    public int stage = 1;

    public final void dispatchState() {
        int currentStage = this.stage;
        if (currentStage == 1) {
            this.setLifecycleState(amw.INITIALIZED);
        } else if (currentStage == 2) {

            if (!isVisible) {
                this.setLifecycleState(amw.CREATED);
            } else {
                switch (visibilityState) {

                    case 1:
                        setLifecycleState(amw.RESUMED);
                        break;
                    case 2:
                        setLifecycleState(amw.STARTED);
                        break;
                    case 3:
                        setLifecycleState(amw.CREATED);
                        break;
                }
            }
        } else if (stage == 3) {
            setLifecycleState(amw.DESTROYED);
        }
    }

    private  final void setLifecycleState(amw state) {
        lifecycleRegistry.d(state);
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
        if (visibilityState != 2) {
            visibilityState = 2;
            dispatchState();
        }
    }

    @Override
    public final amx getLifecycle() {
        return lifecycleRegistry;
    }
}
