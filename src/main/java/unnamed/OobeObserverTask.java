package unnamed;

/**
 * Adds an observer to the OOBE engine (kind 1: it is then given the current mode at once) or
 * removes it (any other kind). Split from SwitchRunnable (opcode 1) and DispatchRunnable2 (kind
 * 20).
 */
public final class OobeObserverTask implements Runnable {
    private final int kind;
    final OobeEngine target;
    final OobeModeObserver argument;

    public OobeObserverTask(OobeEngine oobeEngine, OobeModeObserver controller, int kind) {
        this.kind = kind;
        this.target = oobeEngine;
        this.argument = controller;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            OobeEngine engine = target;
            // The observer is registered first and then given the current mode at once, so it
            // does not wait for the next change to learn the state.
            engine.observers.add(argument);
            argument.x(engine.currentMode());
            return;
        }
        target.observers.remove(this.argument);
    }
}
