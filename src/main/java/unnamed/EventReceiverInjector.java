package unnamed;

/** Injects the fields of an EventReceiver. AppComponent implements it. */
public interface EventReceiverInjector {
    void injectEventReceiver(EventReceiver receiver);
}
