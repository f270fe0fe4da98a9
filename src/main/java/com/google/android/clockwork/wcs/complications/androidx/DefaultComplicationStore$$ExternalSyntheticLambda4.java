/*
 * Guava Predicate over a captured map that accepts an Integer key only when the map has no entry
 * for it, so it selects keys the map lacks.
 */
package com.google.android.clockwork.wcs.complications.androidx;

import com.google.common.base.Predicate;

import java.util.Map;

public final class DefaultComplicationStore$$ExternalSyntheticLambda4 implements Predicate {
    public final /* synthetic */ Map entriesById;

    @Override
    public final boolean apply(Object obj) {
        return !entriesById.containsKey((Integer) obj);
    }

    public /* synthetic */ DefaultComplicationStore$$ExternalSyntheticLambda4(Map map) {
        this.entriesById = map;
    }
}
