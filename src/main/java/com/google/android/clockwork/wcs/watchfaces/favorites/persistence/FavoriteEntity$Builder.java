/*
 * Abstract builder whose setters each fill one field of a FavoriteEntity before build assembles
 * it.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import java.util.Map;

/** Builder for {@link FavoriteEntity}. */
public abstract class FavoriteEntity$Builder {

    public abstract void setId(int id);

    public abstract void setPackageName(String packageName);

    public abstract void setClassName(String className);

    public abstract void setStyle(Map<String, byte[]> style);

    public abstract void setLastUpdatedAt(long timestamp);

    public abstract FavoriteEntity build();
}
