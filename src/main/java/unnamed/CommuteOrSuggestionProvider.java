/*
 * Turns the current value of a LiveData into card bids, with kind choosing how the value is read.
 * Kind 0 expects an Option and makes one COMMUTE card per Choice3 in its unknownFields; any other
 * kind expects an ImmutableList and wraps the whole list in a single SUGGESTION bid.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import com.google.common.collect.ImmutableList;

public final class CommuteOrSuggestionProvider implements CardSource {
    /**
     * Must match the LiveData's value type, since the cast in loadCards fails with
     * ClassCastException otherwise.
     */
    private final int kind;
    public final LiveData context;

    public CommuteOrSuggestionProvider(LiveData cardContext, int i) {
        this.kind = i;
        this.context = cardContext;
    }

    @Override
    public final ImmutableList loadCards() {
        switch (this.kind) {
            case 0:
                Option option = (Option) this.context.getValue();
                ImmutableList.Builder j = ImmutableList.builder();
                // A null value, as before the LiveData is first set, yields an empty list in both
                // branches.
                if (option != null) {
                    for (Choice3 item : (Iterable<Choice3>) option.unknownFields) {
                        j.add(CompanionUtil.createCardBinding(CardType.COMMUTE, ContextKeys.KEY_SEVEN, item, 1));
                    }
                }
                return j.build();
            default:
                ImmutableList accountMatch = (ImmutableList) this.context.getValue();
                ImmutableList suggestionPath;
                if (accountMatch != null) {
                    suggestionPath = ImmutableList.of(Bid.create(Content.of(CardType.SUGGESTION, CardSpec.of(Helpers.HELPER, accountMatch)), 1, false));
                } else {
                    suggestionPath = ImmutableList.of();
                }
                return suggestionPath;
        }
    }
}
