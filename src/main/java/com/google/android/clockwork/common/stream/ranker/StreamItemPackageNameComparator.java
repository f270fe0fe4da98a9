/*
 * Orders stream items by where their original package appears in a delimited ranking string, so
 * packages later in the list sort first. Unlisted packages take a fallback index and sort among
 * the listed ones.
 */
package com.google.android.clockwork.common.stream.ranker;

import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

import com.google.android.clockwork.common.stream.TopLevelStreamItem;

import java.util.Comparator;

public final class StreamItemPackageNameComparator implements Comparator {
    private int unknownPackageIndex;
    private String unknownPackage = "unknown_package";
    private final SimpleArrayMap packageRanking = new SimpleArrayMap();

    public StreamItemPackageNameComparator(String defaultPackage, String delimiter, String packageList) {
        this.unknownPackage = defaultPackage;
        // With an empty list the map stays empty and the fallback index stays 0, so every pair
        // compares equal.
        if (packageList.isEmpty()) {
            Log.e("PackageNameComparator", "Couldn't find package ranking in gservices.");
            return;
        }
        // String.split treats the delimiter as a regular expression. A repeated name keeps its
        // last index.
        String[] packageNames = packageList.split(delimiter);
        this.packageRanking.clear();
        for (int i = 0; i < packageNames.length; i += 1) {
            this.packageRanking.put(packageNames[i], Integer.valueOf(i));
        }
        if (this.packageRanking.containsKey(this.unknownPackage)) {
            this.unknownPackageIndex = ((Integer) this.packageRanking.get(this.unknownPackage)).intValue();
        } else {
            // Fallback when the default package is not listed: the middle index, so 5 names give
            // 2.
            this.unknownPackageIndex = this.packageRanking.size() / 2;
        }
    }

    private int getPackageNameIndex(String packageName) {
        if (this.packageRanking.containsKey(packageName)) {
            return ((Integer) this.packageRanking.get(packageName)).intValue();
        }
        return this.unknownPackageIndex;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        TopLevelStreamItem topLevelStreamItem = (TopLevelStreamItem) obj;
        TopLevelStreamItem topLevelStreamItem2 = (TopLevelStreamItem) obj2;
        int packageNameIndex = getPackageNameIndex(topLevelStreamItem.item.data.getOriginalPackageName());
        int packageNameIndex2 = getPackageNameIndex(topLevelStreamItem2.item.data.getOriginalPackageName());
        // Sorts by index in descending order. With the list "a,b,c", comparing an a item with a c
        // item gives 2 - 0 = 2, so the c item sorts first.
        return packageNameIndex2 - packageNameIndex;
    }
}
