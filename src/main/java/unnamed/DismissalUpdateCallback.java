/*
 * Receives the lookup result for a source's stored dismissals and dispatches it. Success goes to a
 * new DismissalAppender for this package and source, and failure goes to the shared dismissal
 * error logger.
 */
package unnamed;

public final class DismissalUpdateCallback implements ValueConsumer {
    public final DismissalWriter writer;
    public final String packageName;
    public final String source;

    public DismissalUpdateCallback(DismissalWriter writer, String packageName, String source) {
        this.writer = writer;
        this.packageName = packageName;
        this.source = source;
    }

    @Override
    public final void accept(Object result) {
        DismissalWriter writer = this.writer;
        String packageName = this.packageName;
        String source = this.source;
        DismissalAppender callback = new DismissalAppender(writer, packageName, source);
        ((Result2) result).dispatch(callback, ResultCallbacks.logDismissalError);
    }
}
