package unnamed;

/** Provides injection for a {@link LocaleChangedReceiver} */
public interface LocaleReceiverInjector {
    /**
     * InjectableBroadcastReceiver.ensureInjected calls this once per receiver instance.
     */
    void injectLocaleReceiver(LocaleChangedReceiver receiver);
}
