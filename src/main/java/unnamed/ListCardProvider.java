/*
 * Builds card bindings from the current value of a LiveData: listFunction maps that value to a
 * List, and each element becomes one binding of the configured card type through
 * CompanionUtil.createCardBinding, with 2 as the last argument. A null value yields an empty list,
 * as does an empty List from the function.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import com.google.common.base.Function;


import java.util.List;
import com.google.common.collect.ImmutableList;

public final class ListCardProvider implements CardSource {
    public final LiveData context;
    public final Function listFunction;
    public final CardType cardType;
    public final CompanionUtil helper;

    public ListCardProvider(LiveData cardContext, Function function2, CardType cardType, CompanionUtil jovCardSpecMaker) {
        this.context = cardContext;
        this.listFunction = function2;
        this.cardType = cardType;
        this.helper = jovCardSpecMaker;
    }

    @Override
    public final ImmutableList loadCards() {
        LiveData cardContext = this.context;
        Function function2 = this.listFunction;
        CardType cardType = this.cardType;
        CompanionUtil jovCardSpecMaker = this.helper;
        Object a = cardContext.getValue();
        ImmutableList.Builder j = ImmutableList.builder();
        if (a != null) {
            // The result must be a java.util.List; a null from the function throws
            // NullPointerException when the loop starts.
            for (Object createCardBinding : (List) function2.apply(a)) {
                j.add(CompanionUtil.createCardBinding(cardType, jovCardSpecMaker, createCardBinding, 2));
            }
        }
        return j.build();
    }
}
