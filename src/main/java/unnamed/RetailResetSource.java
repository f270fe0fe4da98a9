/*
 * A retail handler whose refresh fetches a DatabaseTileConfigStore from the provider on each call
 * and dispatches a state change of false; dismiss does nothing.
 */
package unnamed;

public final class RetailResetSource implements RetailChatListener {
    private final Provider2 provider;

    public RetailResetSource(Provider2 provider) {
        this.provider = provider;
    }

    @Override
    public final void refresh() {
        ((DatabaseTileConfigStore) provider.get()).dispatchStateChange(false);
    }

    @Override
    public final void dismiss() {
    }
}
