package unnamed;

public final class ProviderAdapter implements Provider2 {
    private final int kind;
    public final Object source;

    @Override // unnamed.Provider2
    public final Object get() {
        // Kind 0 forwards to the wrapped provider. Any other kind reads rpcHelper, so its source
        // must be a CompanionHomeInitializer or the cast fails.
        switch (kind) {
            case 0:
                return (StateDumpable) ((Provider2) source).get();
            default:
                return ((HomeComponents) ((CompanionHomeInitializer) source).homeComponentsProvider.get()).rpcHelper;
        }
    }

    public ProviderAdapter(CompanionHomeInitializer companionHomeInitializer, int kind) {
        this.kind = kind;
        this.source = companionHomeInitializer;
    }

    public ProviderAdapter(Provider2 provider2, int kind) {
        this.kind = kind;
        this.source = provider2;
    }
}
