/*
 * Looks up an Integer key in a captured map as a Guava Function and returns the ComplicationEntity
 * stored there. A key with no entry, or one mapped to null, makes checkNotNull throw
 * NullPointerException.
 */
package com.google.android.clockwork.wcs.complications.androidx;

import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationEntity;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;

import java.util.Map;

public final class DefaultComplicationStore$$ExternalSyntheticLambda1 implements Function {
    public final /* synthetic */ Map entitiesById;

    @Override
    public final Object apply(Object obj) {
        return (ComplicationEntity) Preconditions.checkNotNull(entitiesById.get((Integer) obj));
    }

    public /* synthetic */ DefaultComplicationStore$$ExternalSyntheticLambda1(Map map) {
        this.entitiesById = map;
    }
}
