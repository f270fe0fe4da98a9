package unnamed;

/**
 * ProviderHolder2's suggestions-cache entry point, split from it: nothing asks the component for
 * it, and the types it builds (EventSamplingImpl, RpcSpecBuilder, a SuggestionsCache made of them)
 * are declared nowhere. Out of the build.
 */
public final class ProviderHolder2Orphans {
    @Override
    public final SuggestionsCache getSuggestionsCache() {
        EventSamplingImpl eventSamplingImpl = EventSamplingImpl.INSTANCE;
        RpcSpecBuilder rpcSpecBuilder = new RpcSpecBuilder();
        return new SuggestionsCache(eventSamplingImpl, rpcSpecBuilder);
    }
}
