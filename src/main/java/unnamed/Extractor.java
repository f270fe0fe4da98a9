package unnamed;

/**
 * Pulls out the member that ExtractingDiffer compares in place of the whole object.
 */
public interface Extractor<T, S> {
    S extractMemberFromObject(T object);
}
