/*
 * Logs how deleting an ANCS data item went: accept receives an Exception or null, logging an error
 * with the throwable and the item id when it is non-null, and a debug success line with the id
 * otherwise.
 */
package unnamed;

public final class AncsDeleteCallback implements ValueConsumer {
    public final int dataItemId;

    @Override
    public final void accept(Object in) {
        int id = this.dataItemId;
        Exception exception = (Exception) in;
        if (exception != null) {
            LogUtil.errorWithThrowable("AncsIncomingCallHandler", exception, TimerEvent.appendInt(id, "Unable to delete data item for id: "));
        } else {
            LogUtil.debugLoggable("AncsIncomingCallHandler", TimerEvent.appendInt(id, "Successfully deleted data item for id: "));
        }
    }

    public AncsDeleteCallback(int dataItemId) {
        this.dataItemId = dataItemId;
    }
}
