/*
 * Shared singleton source that always yields one DEMO bid with an empty card spec, built by
 * createDefault with 2.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class DemoCardProvider implements CardSource {
    public static final DemoCardProvider INSTANCE = new DemoCardProvider();

    private DemoCardProvider() {
    }

    @Override
    public final ImmutableList loadCards() {
        return ImmutableList.of(Bid.createDefault(Content.of(CardType.DEMO, CardSpec.empty()), 2));
    }
}
