/*
 * Carries one double reading and, when run, hands it to the receiver's onData boxed as a Double.
 */
package unnamed;

/** Hands one sensor reading to its receiver. */
public final class SensorValueTask implements Runnable {
    private final SensorDataReceiver receiver;
    private final double value;

    public SensorValueTask(SensorDataReceiver receiver, double value) {
        this.receiver = receiver;
        this.value = value;
    }

    @Override
    public final void run() {
        // Boxing is needed because onData takes an Object, not a primitive double.
        this.receiver.onData(Double.valueOf(this.value));
    }
}
