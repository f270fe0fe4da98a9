/*
 * Records contact actions on the event logger: onCall registers CONTACTS_APP_START_CALL and onSms
 * registers CONTACTS_APP_SEND_SMS. The kind passed to the constructor selects a switch branch, but
 * every branch registers the same event, so kind does not change what is logged.
 */
package unnamed;

public final class ContactActionListener implements ContactActionCallback {
    private final int kind;
    private final Shim eventLogger;

    @Override
    public final void onCall() {
        switch (kind) {
            case 0:
                eventLogger.registerObserver(WearEvent.CONTACTS_APP_START_CALL);
                break;
            default:
                eventLogger.registerObserver(WearEvent.CONTACTS_APP_START_CALL);
                break;
        }
    }

    @Override
    public final void onSms() {
        switch (kind) {
            case 0:
                eventLogger.registerObserver(WearEvent.CONTACTS_APP_SEND_SMS);
                break;
            default:
                eventLogger.registerObserver(WearEvent.CONTACTS_APP_SEND_SMS);
                break;
        }
    }

    public ContactActionListener(Shim eventLogger, int kind) {
        this.kind = kind;
        this.eventLogger = eventLogger;
    }
}
