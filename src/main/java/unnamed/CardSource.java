package unnamed;

/**
 * Implementations read their source at call time and build a new result on each call.
 */
public interface CardSource {

    /**
     * Returns the cards this source currently offers.
     */
    jdl loadCards();
}
