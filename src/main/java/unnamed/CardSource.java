package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * Implementations read their source at call time and build a new result on each call.
 */
public interface CardSource {

    /**
     * Returns the cards this source currently offers.
     */
    ImmutableList loadCards();
}
