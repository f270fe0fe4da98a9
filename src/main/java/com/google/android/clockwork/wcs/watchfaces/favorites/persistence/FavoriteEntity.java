package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import com.google.common.collect.ImmutableMap;

/**
 * Immutable record of a saved favorite watch face, built through FavoriteEntity$Builder.
 */
public abstract class FavoriteEntity {

  /** Creates a new FavoriteEntity. */
  public static FavoriteEntity create(
          int id, String packageName, String className, ImmutableMap<String, byte[]> style, String editedPreviewUri, long lastUpdatedAt) {
      FavoriteEntity$Builder builder = newBuilder();
      builder.setId(id);
      builder.setPackageName(packageName);
      builder.setClassName(className);
      builder.setStyle(style);
      ((AutoValue_FavoriteEntity$Builder) builder).editedPreviewUri = editedPreviewUri;
      builder.setLastUpdatedAt(lastUpdatedAt);
      return builder.build();
  }

  public static FavoriteEntity$Builder newBuilder() {
    AutoValue_FavoriteEntity$Builder builder = new AutoValue_FavoriteEntity$Builder();
    // The id defaults to 0, so build() still has an id when a caller never sets one.
    builder.setId(0);
    return builder;
  }

    /** Returns favorite's database id. */
    public abstract int id();

    /** Returns favorite's package name. */
    public abstract String packageName();

    /** Returns favorite's class name. */
    public abstract String className();

    /** Returns favorite's style attributes. */
    public abstract ImmutableMap<String, byte[]> style();

    /** Returns the cached URI to the edited preview of the watch face. */
    public abstract String editedPreviewUri();

    /** Returns the last update time for the favorite. */
    public abstract long lastUpdatedAt();
}
