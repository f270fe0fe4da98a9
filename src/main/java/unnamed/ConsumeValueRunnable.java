/*
 * Runnable that hands one fixed value to one consumer when run. ExecutorConsumer uses it to move
 * delivery onto an executor.
 */
package unnamed;

final class ConsumeValueRunnable extends NamedRunnable {

    final ValueConsumer consumer;
    final Object value;

    public ConsumeValueRunnable(ValueConsumer consumer, Object value) {
        super("DynamicRinger");
        this.consumer = consumer;
        this.value = value;
    }

    @Override
    public final void run() {

        consumer.accept(value);
    }
}
