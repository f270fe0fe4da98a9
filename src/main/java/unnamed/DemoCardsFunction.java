package unnamed;

import com.google.common.base.Function;

/**
 * The demo cards' step (split from DataItemTransform, whose kind 10 it was): the stored client
 * state's header is the cards message (the default one when the state has none), stamped with
 * the provider's creation time.
 */
public final class DemoCardsFunction implements Function {
    private final SessionTokenProvider provider;

    public DemoCardsFunction(SessionTokenProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object apply(Object input) {
        ConfigMessage cards = ((ItemListMessage2) input).header;
        return CacheResult.withContent(cards == null ? ConfigMessage.DEFAULT_INSTANCE : cards,
                provider.tokenSupplier.getCreatedAt());
    }
}
