package unnamed;

/** Injects the fields of a StateReceiver. AppComponent implements it. */
public interface StateReceiverInjector {
    void injectStateReceiver(StateReceiver receiver);
}
