package unnamed;

import dagger.hilt.internal.GeneratedComponent;

public final class ProviderHolder2 implements SuggestionsCacheSource, GeneratedComponent {
    public AppComponent component;

    public ProviderHolder2() {
    }

    public ProviderHolder2(AppComponent appComponent) {
        this();
        this.component = appComponent;
    }

    @Override
    public final SuggestionsCache getSuggestionsCache() {
        EventSamplingImpl eventSamplingImpl = EventSamplingImpl.INSTANCE;
        RpcSpecBuilder rpcSpecBuilder = new RpcSpecBuilder();
        return new SuggestionsCache(eventSamplingImpl, rpcSpecBuilder);
    }
}
