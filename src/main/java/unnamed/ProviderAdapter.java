package unnamed;

public final class ProviderAdapter implements Provider2 {
    private final int kind;
    public final Object source;

    @Override // unnamed.Provider2
    public final Object get() {
        // Every kind forwards to the wrapped provider (the initializer's RPC helper kind is
        // RpcHelperProvider).
        return (StateDumpable) ((Provider2) source).get();
    }

    public ProviderAdapter(Provider2 provider2, int kind) {
        this.kind = kind;
        this.source = provider2;
    }
}
