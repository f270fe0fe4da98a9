package unnamed;

/** Injects the fields of an UpdateReceiver. AppComponent implements it. */
public interface UpdateReceiverInjector {
    void injectUpdateReceiver(UpdateReceiver receiver);
}
