package unnamed;

/** Injects the fields of a CommandReceiver. AppComponent implements it. */
public interface CommandReceiverInjector {
    void injectCommandReceiver(CommandReceiver receiver);
}
