/*
 * Orders stream items by the position of their original package name in a separator-split ranking
 * string, with a fallback rank for packages not in the list. Larger positions sort first.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import java.util.Comparator;

public final class PackageRankComparator implements Comparator {
    private int fallbackRank;
    private String ownPackage = "unknown_package";
    private final ArrayMap rankings = new ArrayMap();

    /**
     * An empty ranking string logs an error and leaves the map empty, so every package gets
     * fallbackRank 0 and all items compare equal.
     */
    public PackageRankComparator(String ownPackage, String separator, String json) {
        this.ownPackage = ownPackage;
        if (json.isEmpty()) {
            LogUtil.error("PackageNameComparator", "Couldn't find package ranking in gservices.");
            return;
        }
        // String.split treats the separator as a regular expression. A package listed twice keeps
        // its last index.
        String[] split = json.split(separator);
        rankings.clear();
        for (int i = 0; i < split.length; ++i) {
            rankings.put(split[i], i);
        }
        // Example: ranking "a,b,c,d" split on "," gives a=0 through d=3. With ownPackage absent,
        // the fallback is 4/2 = 2, so unknown packages rank with c.
        fallbackRank = rankings.containsKey(ownPackage) ? (Integer) rankings.get(ownPackage) : rankings.size() / 2;
    }

    @Override
    public final int compare(final Object first, final Object second) {
        final TopLevelStreamItem left = (TopLevelStreamItem) first;
        final TopLevelStreamItem right = (TopLevelStreamItem) second;
        final int rankLeft = rankOf(left.getItem().getData().getOriginalPackageName());
        final int rankRight = rankOf(right.getItem().getData().getOriginalPackageName());
        // Example: left rank 0 and right rank 2 return 2, which places left after right.
        return rankRight - rankLeft;
    }

    private final int rankOf(final String packageName) {
        return rankings.containsKey(packageName) ? (Integer) rankings.get(packageName) : fallbackRank;
    }
}
