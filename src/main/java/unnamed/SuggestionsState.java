package unnamed;

/**
 * The jovi suggestions' shared state: SuggestionsStateFactory fills the cache (a SuggestionResolver)
 * and then the ranker built on it (a CategoryPicker); JoviSuggestionsProducer reads both.
 */
public final class SuggestionsState {
    public Object cache;
    public Object ranker;

    /** The marker bytes are ignored. */
    public SuggestionsState(byte[] marker) {
    }
}
