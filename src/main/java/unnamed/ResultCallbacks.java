/*
 * Five shared ValueCallback2 instances, chosen by kind since the constructor is private. They
 * release a value, ignore a result or an error, or log a dismissal or media fetch error.
 */
package unnamed;

public final class ResultCallbacks implements ValueCallback2 {

    private final int kind;
    private ResultCallbacks(int i) {
        kind = i;
    }

    public static final ResultCallbacks reportFetchError = new ResultCallbacks(4);
    public static final ResultCallbacks logDismissalError = new ResultCallbacks(3);
    public static final ResultCallbacks ignoreError = new ResultCallbacks(2);
    public static final ResultCallbacks ignoreResult = new ResultCallbacks(1);
    public static final ResultCallbacks releaseValue = new ResultCallbacks(0);

    @Override
    public final void accept(Object obj) {
        switch(kind) {
                case 0:
                        // Kind 0 frees a closeable value. ResultHelper pairs it with ignoreError
                        // when releasing a Result2.
                        ResultHelper.releaseIfCloseable(obj);
                        return;
                case 1:
                        // Kinds 1 and 2 accept their input and discard it.
                        Result2 result = (Result2)obj;
                return;
                case 2:
                        Exception ignoredError = (Exception )obj;
                return;
                case 3:
                        // Kind 3 logs a warning; a null exception message appears as the text
                        // null.
                        Exception fetchError = (Exception )obj;
                int version = DismissalWriter.version;
                String message = fetchError.getMessage();
                LogUtil.warn("DismissalWriter", "error fetching data item: ".concat(String.valueOf(message)));
                return;
                default:
                        // Kind 4, reportFetchError, logs at debug level with the media error
                        // event.
                        Exception exception = (Exception )obj;
                LogUtil.debugFormat("MediaReceiver", "%s - %s", MediaEvent.MEDIA_RECEIVER_ERROR_FETCHING_ITEMS, exception);
                return;
        }
    }

}
