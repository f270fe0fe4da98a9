package unnamed;

/**
 * The Suggestion member that nothing calls and whose return type is declared nowhere (moved
 * verbatim from Suggestion). Out of the build.
 */
public final class SuggestionOrphans {
    public static SuggestionBuilder builder() {
        return new SuggestionBuilder(null, null);
    }
}
