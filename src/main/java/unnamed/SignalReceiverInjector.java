package unnamed;

/** Injects the fields of a SignalReceiver. AppComponent implements it. */
public interface SignalReceiverInjector {
    void injectSignalReceiver(SignalReceiver receiver);
}
