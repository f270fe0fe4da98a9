package unnamed;

/** Injects the fields of a TriggerReceiver. AppComponent implements it. */
public interface TriggerReceiverInjector {
    void injectTriggerReceiver(TriggerReceiver receiver);
}
