/*
 * Successful Result2 holding a non-null value; dispatch hands it to the success callback only.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

final class SuccessResult extends Result2 {

    private final Object value;

    public SuccessResult(Object value) {

        // A null value throws NullPointerException here.
        Preconditions.checkNotNull(value);
        this.value = value;
    }

    @Override
    public final void dispatch(ValueCallback2 callback, ValueCallback2 errorCallback) {

        callback.accept(value);
    }

    @Override
    public final Result2 materialize() {
        // Copies an IndexedSource into an ImmutableList and closes the source in finally, even if
        // copying fails; a three-item source gives a success holding a three-element list. Any
        // exception, such as a value that is not an IndexedSource or a null element that
        // ImmutableList rejects, becomes a failure result.
        try {
            IndexedSource indexedSource = (IndexedSource) value;
            IndexedSource defaultSource = SourceHolder.source;
            ImmutableList bigProgressNotifier;
            try {
                ImmutableList.Builder immutablelistbuilder = ImmutableList.builder();

                for (int index = 0; index < indexedSource.size(); index++) {
                    immutablelistbuilder.add(indexedSource.get(index));
                }

                bigProgressNotifier = immutablelistbuilder.build();
            } finally{
                indexedSource.close();
            }

            Result2 successResult = Result2.success(bigProgressNotifier);
            return successResult;
        } catch (Exception e) {
            Result2 failureException = Result2.failure(e);
            return failureException;
        }
    }
}
