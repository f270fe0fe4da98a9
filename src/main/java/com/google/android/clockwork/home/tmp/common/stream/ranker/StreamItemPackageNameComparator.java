/*
 * Orders stream items by where each item's original package name appears in a configured ranking
 * string, putting packages later in the ranking first. Packages absent from the ranking share the
 * index of the named unknown-package entry, or the middle index if that entry is missing.
 */
package com.google.android.clockwork.home.tmp.common.stream.ranker;

import android.util.Log;

import androidx.collection.SimpleArrayMap;

import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import java.util.Comparator;

public final class StreamItemPackageNameComparator implements Comparator {
    private final SimpleArrayMap packageRanking;
    private String unknownPackage;
    private int unknownPackageIndex;

    public StreamItemPackageNameComparator(String unknownPackage, String separator, String rankingString) {
        SimpleArrayMap simpleArrayMap = new SimpleArrayMap();
        this.packageRanking = simpleArrayMap;
        this.unknownPackage = "unknown_package";
        this.unknownPackage = unknownPackage;
        // With an empty ranking the map stays empty and the unknown index stays 0, so every
        // comparison returns 0.
        if (rankingString.isEmpty()) {
            Log.e("PackageNameComparator", "Couldn't find package ranking in gservices.");
            return;
        }
        // String.split treats the separator as a regular expression, and a repeated package keeps
        // the index of its last occurrence.
        String[] split = rankingString.split(separator);
        simpleArrayMap.clear();
        for (int i = 0; i < split.length; i++) {
            this.packageRanking.put(split[i], i);
        }
        if (this.packageRanking.containsKey(this.unknownPackage)) {
            this.unknownPackageIndex = ((Integer) this.packageRanking.get(this.unknownPackage)).intValue();
        } else {
            // Example: ranking "a,b,c,d" without the unknown entry gives an unknown index of 4 / 2
            // = 2, tied with c.
            this.unknownPackageIndex = this.packageRanking.size() / 2;
        }
    }

    @Override
    public final int compare(Object o1, Object o2) {
        TopLevelStreamItem first = (TopLevelStreamItem) o1;
        TopLevelStreamItem second = (TopLevelStreamItem) o2;
        String originalPackageName = first.getItem().getData().getOriginalPackageName();
        String originalPackageName2 = second.getItem().getData().getOriginalPackageName();
        int packageNameIndex = getPackageNameIndex(originalPackageName);
        int packageNameIndex2 = getPackageNameIndex(originalPackageName2);
        // Example: with index 0 for first and 2 for second, the result 2 is positive, so second
        // sorts ahead.
        return packageNameIndex2 - packageNameIndex;
    }

    private final int getPackageNameIndex(String packageName) {
        if (this.packageRanking.containsKey(packageName)) {
            return ((Integer) this.packageRanking.get(packageName)).intValue();
        }
        return this.unknownPackageIndex;
    }
}
