package unnamed;

/** Tells a sensor receiver that its readings stopped being valid (kind 3) or that an update comes (kind 4). */
public final class ReceiverTask implements Runnable {
    private final SensorDataReceiver receiver;
    private final int kind;

    public ReceiverTask(SensorDataReceiver receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 3) {
            this.receiver.onInvalidated();
        } else {
            this.receiver.onPreUpdate();
        }
    }
}
