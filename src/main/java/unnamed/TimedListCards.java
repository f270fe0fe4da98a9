/*
 * Builds bids from the current value of a LiveData as ListCardProvider does, but gives each bid a
 * peak relevance. listFunction maps the value to a List; each element becomes a bid of the
 * configured card type in section 2, and timeFunction applied to that same element supplies the
 * relevance.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import com.google.common.base.Function;

import java.util.List;
import com.google.common.collect.ImmutableList;

public final class TimedListCards implements CardSource {
    public final LiveData context;
    public final Function listFunction;
    public final CardType cardType;
    public final CompanionUtil helper;
    public final Function timeFunction;

    @Override
    public final ImmutableList loadCards() {
        LiveData cardContext = this.context;
        Function function2 = this.listFunction;
        CardType cardType = this.cardType;
        CompanionUtil jovCardSpecMaker = this.helper;
        Function function22 = this.timeFunction;
        // A null value gives an empty list, so no bids exist before the LiveData is first set.
        Object a = cardContext.getValue();
        ImmutableList.Builder j = ImmutableList.builder();
        if (a != null) {
            for (Object next : (List) function2.apply(a)) {
                BidBuilder builder = Bid.builder();
                builder.content = Content.of(cardType, CardSpec.of(jovCardSpecMaker, next));
                builder.section = 2;
                // timeFunction must return a Long for each element; for three elements it is
                // called three times and three bids result.
                builder.setPeakRelevance((Long) function22.apply(next));
                j.add(builder.build());
            }
        }
        return j.build();
    }

    public TimedListCards(LiveData cardContext, Function function2, CardType cardType, CompanionUtil jovCardSpecMaker, Function function22) {
        this.context = cardContext;
        this.listFunction = function2;
        this.cardType = cardType;
        this.helper = jovCardSpecMaker;
        this.timeFunction = function22;
    }
}
