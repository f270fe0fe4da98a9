/*
 * Narrows a card group to the cards the adapter can show. Each card's type is turned into a view
 * type and kept only when the adapter's view type index has it; any other card is logged as an
 * error and dropped. The new group keeps the kept cards in their input order and the input's
 * styling.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.List;
import java.util.function.Function;

/**
 * Keeps the cards of a group that the adapter has a view type for (split from FunctionAdapter,
 * whose kind 5 it was).
 */
public final class SupportedCardsFilter implements Function {
    public final Object value;

    public SupportedCardsFilter(CardAdapter adapter) {
        value = adapter;
    }

    @Override
    public final Object apply(Object object) {
        CardAdapter adapter = (CardAdapter) this.value;
        CardGroup input5 = (CardGroup) object;
        ImmutableList.Builder builder = ImmutableList.builder();
        List cards = input5.cards;
        int cardCount = cards.size();
        for (int i = 0; i < cardCount; i++) {
            Card2 card = (Card2) cards.get(i);
            if (adapter.viewTypeIndex.containsKey(
                    CardAdapter.toViewType(card.type))) {
                builder.add(card);
            } else {
                LogUtil.error(
                        "JoviSurfaceAdapter",
                        "Unsupported card ".concat(String.valueOf(String.valueOf(card))));
            }
        }
        // When no card is supported, the group is still built, with an empty card list.
        return CardGroup.of(builder.build(), input5.styling);
    }
}
