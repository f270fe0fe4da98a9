/*
 * Immutable pair of a status code and a list of favorites, returned as the result of a favorites
 * lookup. Equality and hash code are computed by value over both fields.
 */
package com.google.android.libraries.wear.wcs.contract.watchface;

import com.google.common.collect.ImmutableList;


final class AutoValue_GetFavoritesResult extends GetFavoritesResult {

  private final int status;
  private final ImmutableList favorites;

  public AutoValue_GetFavoritesResult(
    final int status,
    final ImmutableList favorites) {
    this.status = status;
    // Favorites must be non-null, and a null list fails at once with NullPointerException. Status
    // is stored without any check.
    if (favorites == null) {
      throw new NullPointerException("Null favorites");
    }
    this.favorites = favorites;
  }

  @Override
  public int status() {
    return status;
  }

  @Override
  public ImmutableList favorites() {
    return favorites;
  }

  @Override
  public String toString() {
    return "GetFavoritesResult{status=" + status + ", favorites=" + favorites + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetFavoritesResult) {
      GetFavoritesResult that = (GetFavoritesResult) o;
      return this.status == that.status()
          && this.favorites.equals(that.favorites());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same 1000003 multiply-and-XOR fold as the other value classes, over status and then
    // the list's hash.
    int h = 1;
    h *= 1000003;
    h ^= status;
    h *= 1000003;
    h ^= favorites.hashCode();
    return h;
  }
}
