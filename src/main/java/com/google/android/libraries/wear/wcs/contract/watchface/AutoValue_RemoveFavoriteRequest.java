/*
 * Immutable request naming a favorite to remove and a fallback favorite, both plain ints with no
 * validation. Equality and hashing compare both ids by value against any RemoveFavoriteRequest.
 */
package com.google.android.libraries.wear.wcs.contract.watchface;

final class AutoValue_RemoveFavoriteRequest extends RemoveFavoriteRequest {

  private final int favoriteIdToRemove;
  private final int fallbackFavoriteId;

  public AutoValue_RemoveFavoriteRequest(
      final int favoriteIdToRemove,
      final int fallbackFavoriteId) {
    this.favoriteIdToRemove = favoriteIdToRemove;
    this.fallbackFavoriteId = fallbackFavoriteId;
  }

  @Override
  public int favoriteIdToRemove() {
    return favoriteIdToRemove;
  }

  @Override
  public int fallbackFavoriteId() {
    return fallbackFavoriteId;
  }

  @Override
  public String toString() {
    return "RemoveFavoriteRequest{favoriteIdToRemove=" + favoriteIdToRemove + ", fallbackFavoriteId="
        + fallbackFavoriteId + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RemoveFavoriteRequest) {
      RemoveFavoriteRequest that = (RemoveFavoriteRequest) o;
      return this.favoriteIdToRemove == that.favoriteIdToRemove()
          && this.fallbackFavoriteId == that.fallbackFavoriteId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds favoriteIdToRemove, then fallbackFavoriteId. For ids 0 and 0 the result is 1000003
    // squared, wrapped to an int, which gives -721379959.
    int h = 1;
    h *= 1000003;
    h ^= favoriteIdToRemove;
    h *= 1000003;
    h ^= fallbackFavoriteId;
    return h;
  }
}
