/*
 * Failed Result2 holding an exception. materialize has nothing to convert and returns itself, and
 * dispatch calls only the error callback.
 */
package unnamed;

final class FailureResult extends Result2 {

            private final Exception exception;

        public FailureResult(Exception exception) {
        this.exception = exception;
        }

@Override
public final Result2 materialize() {
        return this;
        }

@Override
public final void dispatch(ValueCallback2 callback, ValueCallback2 errorCallback) {
        errorCallback.accept(exception);
        }
        }
