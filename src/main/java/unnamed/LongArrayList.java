/*
 * Matcher that accepts only event ids present in the set given at construction, and logs every id
 * it rejects.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class LongArrayList implements ObjectMatcher {
    private final Set allowedIds;

    public final boolean isAllowed(Long id) {
        boolean contains = this.allowedIds.contains(id);
        if (!contains) {
            LogUtil.verboseFormat("CalEventQueries", "Filtering out event for b/32273800: %d", id);
        }
        return contains;
    }

    public LongArrayList(long[] ids) {
        // Sized to ids.length up front, and duplicate ids collapse to one entry; a null array
        // throws NullPointerException.
        this.allowedIds = new HashSet(ids.length);
        for (long id : ids) {
            this.allowedIds.add(Long.valueOf(id));
        }
    }

    @Override
    public final boolean matches(Object obj) {
        return isAllowed((Long) obj);
    }
}
