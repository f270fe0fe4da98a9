package unnamed;

import java.util.Collection;
import com.google.common.collect.ImmutableList;

/**
 * SectionPacker's static pack: nothing calls it and its CardGroupIndex is declared nowhere (moved
 * verbatim from SectionPacker). Out of the build.
 */
final class SectionPackerOrphans {
    /**
     * Appends the groups for each content in collection order. More than one group for a content
     * is kept, but logged as a conflict.
     */
    public static ImmutableList pack(CardGroupIndex groups, Collection collection) {
        ImmutableList.Builder j = ImmutableList.builder();
        for (Content content : (Collection<Content>) collection) {
            ImmutableList a = groups.get(content);
            j.addAll(a);
            if (a.size() > 1) {
                LogUtil.warn("JoviPacker", "packSection: conflicting card groups for ".concat(String.valueOf(String.valueOf(content))));
            }
        }
        return j.build();
    }
}
