package unnamed;

/** Callbacks for actions regarding a contact. */
public interface ContactActionCallback {
    /**
     * Called when a call is started.
     */
    public void onCall();
    /**
     * Called when an SMS is sent.
     */
    public void onSms();
}
