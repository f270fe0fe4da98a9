package unnamed;

/**
 * Tests one object; CollectionHelpers.indexWhere uses it to find the first match.
 */
public interface ObjectMatcher {
    boolean matches(Object obj);
}
