/*
 * Adapts one target to ValueConsumer, with kind choosing what accept does: unwrap a Result2 for a
 * consumer, guard a single delivery, set a dynamic ringer module's flag, or dispatch a result to a
 * media receiver. Constructors only store the target, so kind must match the constructor used or
 * the cast in accept throws ClassCastException.
 */
package unnamed;

public final class ConsumerWrapper implements ValueConsumer {
        private final int kind;
        public final Object target;

        public ConsumerWrapper(ValueConsumer consumer, int kind) {
            this.kind = kind;
            target = consumer;
        }

        public ConsumerWrapper(MediaReceiver mediaReceiver, int kind) {
            this.kind = kind;
              target = mediaReceiver;
        }

        public ConsumerWrapper(DynamicRingerModule target, int kind) {
            this.kind = kind;
            this.target = target;
        }

        public ConsumerWrapper(CancellableConsumer target, int kind) {
            this.kind = kind;
            this.target = target;
        }

    @Override
    public final void accept(Object obj) {
        switch(kind) {
            case 1:
                // Kind 1 materializes first. The consumer therefore receives a converted Result2,
                // such as a success holding an ImmutableList, or the original failure.
                ValueConsumer consumer = (ValueConsumer)target;
                Result2 result = (Result2)obj;
                Object materialized = result.materialize();
                consumer.accept(materialized);
                return;

            case 0:
                CancellableConsumer cancellableconsumer = (CancellableConsumer)target;
                // getAndSet makes the check and the mark one atomic step, so a second output
                // throws even when two threads race.
                if(cancellableconsumer.started.getAndSet(true))
                {
                    throw new IllegalStateException("Observable generated two outputs");
                }

                // The volatile field is read once, so a concurrent cancel() cannot null it between
                // the check and the call.
                ValueConsumer current = cancellableconsumer.consumer;
                if(current != null)
                {
                    current.accept(obj);
                    return;
                }
                // After cancel nothing takes the value, so any closeable resource it carries is
                // released here.
                ResultHelper.releaseIfCloseable(obj);
                return;

            case 2:
                // The module's enabled flag as read from the data layer.
                DynamicRingerModule module = (DynamicRingerModule) target;
                // obj must be a Boolean, as DynamicRingerSource delivers; null or another type
                // throws.
                module.enabled = ((Boolean) obj).booleanValue();
                module.applyDynamicRingerState();
                return;

            default:
                // Any other kind sends successes to a ResultCallback3 for the receiver and
                // failures to reportFetchError, which logs at debug level.
                Object receiver = target;
                Result2 result3 = (Result2) obj;
                ResultCallback3 resultcallback = new ResultCallback3((MediaReceiver) receiver, 7);
                ValueCallback2 callback = ResultCallbacks.reportFetchError;
                result3.dispatch(resultcallback, callback);
                return;
        }
    }

}
