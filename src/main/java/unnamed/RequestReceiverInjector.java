package unnamed;

/** Injects the fields of a RequestReceiver. AppComponent implements it. */
public interface RequestReceiverInjector {
    void injectRequestReceiver(RequestReceiver receiver);
}
