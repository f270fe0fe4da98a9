/*
 * Matches complication configs whose provider component belongs to the given package; a config
 * with no provider never matches.
 */
package com.google.android.clockwork.wcs.complications;

import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

import java.util.function.Predicate;

public final class ComplicationControllerPackagePredicate implements Predicate {
    public final String packageName;

    public ComplicationControllerPackagePredicate(String str) {
        this.packageName = str;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        ComplicationConfig complicationConfig = (ComplicationConfig) obj;
        // The null check comes first; package names are compared by exact string equality.
        return complicationConfig.getProvider() != null && this.packageName.equals(complicationConfig.getProvider().getPackageName());
    }
}
