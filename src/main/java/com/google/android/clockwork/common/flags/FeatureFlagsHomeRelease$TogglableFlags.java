/*
 * Converts the flags once, when the class is first initialized, using a static block; VALUES holds
 * only what HomeFlags.flags contained at that moment, so flags added to that list later never
 * appear here.
 */
package com.google.android.clockwork.common.flags;

import com.google.android.wearable.libraries.flags.GenericFeatureFlags$TogglableFlag;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;

import unnamed.HomeFlags;
import unnamed.TogglableFlag;

/** The common flags in the editor's form, one per flag of HomeFlags.flags and in that order. */
public final class FeatureFlagsHomeRelease$TogglableFlags {
    public static final ImmutableList VALUES;

    static {
        ImmutableList.Builder builder = new ImmutableList.Builder();
        Iterator iterator = HomeFlags.flags.listIterator();
        while (iterator.hasNext()) {
            TogglableFlag flag = (TogglableFlag) iterator.next();
            // Each flag's key, default value, label, category and description are passed on
            // unchanged to create.
            builder.add(GenericFeatureFlags$TogglableFlag.create(flag.key, flag.defaultValue, flag.label, flag.category, flag.description));
        }
        VALUES = builder.build();
    }

    private FeatureFlagsHomeRelease$TogglableFlags() {}
}
