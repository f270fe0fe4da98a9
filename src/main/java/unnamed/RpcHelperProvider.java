package unnamed;

/**
 * Provides the RPC helper of the home components the initializer holds (split from
 * ProviderAdapter: its CompanionHomeInitializer kind, built by the flat home generation's process
 * provider).
 */
public final class RpcHelperProvider implements Provider2 {
    public final Object source;

    @Override // unnamed.Provider2
    public final Object get() {
                return ((HomeComponents) ((CompanionHomeInitializer) source).homeComponentsProvider.get()).rpcHelper;
    }

    public RpcHelperProvider(CompanionHomeInitializer companionHomeInitializer) {
        this.source = companionHomeInitializer;
    }
}
