package unnamed;

import javax.inject.Provider;

/**
 * Creates the compact stream's notification rows (the expanded notification and the conversation
 * item): the providers of what each row is built with.
 */
public final class StreamRowFactory {
    public final Provider imageCacheProvider;
    public final Provider clockProvider;
    public final Provider companionProvider;
    public final Provider providerProvider;
    public final Provider dateFormatProvider;
    public final Provider booleanProvider;

    public StreamRowFactory(Provider imageCacheProvider, Provider clockProvider, Provider companionProvider,
            Provider providerProvider, Provider dateFormatProvider, Provider booleanProvider) {
        this.imageCacheProvider = imageCacheProvider;
        this.clockProvider = clockProvider;
        this.companionProvider = companionProvider;
        this.providerProvider = providerProvider;
        this.dateFormatProvider = dateFormatProvider;
        this.booleanProvider = booleanProvider;
    }
}
