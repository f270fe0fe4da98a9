package unnamed;

/** Injects the fields of an ActionReceiver. AppComponent implements it. */
public interface ActionReceiverInjector {
    void injectActionReceiver(ActionReceiver receiver);
}
