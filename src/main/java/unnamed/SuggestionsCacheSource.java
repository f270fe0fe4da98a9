package unnamed;

/** Entry point that hands out the suggestions cache. ProviderHolder2 implements it. */
public interface SuggestionsCacheSource {
    SuggestionsCache getSuggestionsCache();
}
