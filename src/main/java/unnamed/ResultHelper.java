/*
 * Releases resources carried by a value. A ReleasableSource is closed, a Result2 releases its
 * success value through dispatch, and anything else, null included, is left alone.
 */
package unnamed;

public final class ResultHelper {


    public static final Cancellable NO_OP_CANCELLABLE = new NoOpCancellable();

    public static void releaseIfCloseable(Object obj) {

        if (obj instanceof ReleasableSource) {

            ReleasableSource source = (ReleasableSource)obj;
            source.close();
            return;
        }
        if (obj instanceof Result2) {
        Result2 component = (Result2)obj ;
        // Going through releaseValue closes a ReleasableSource wrapped in a success; failures are
        // dropped.
        component.dispatch(ResultCallbacks.releaseValue, ResultCallbacks.ignoreError);
}
}

}
