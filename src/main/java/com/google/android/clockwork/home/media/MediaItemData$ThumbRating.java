/*
 * Pairs each thumb state with the android.media.Rating it stands for; RATING_NOT_THUMBS carries
 * null because it has no thumb rating.
 */
package com.google.android.clockwork.home.media;

import android.media.Rating;

public enum MediaItemData$ThumbRating {
  RATING_NOT_THUMBS(null),
  RATING_THUMBS_UP(Rating.newThumbRating(true)),
  RATING_THUMBS_DOWN(Rating.newThumbRating(false)),
  RATING_THUMBS_UNRATED(Rating.newUnratedRating(Rating.RATING_THUMB_UP_DOWN));

  public final Rating rating;

  private MediaItemData$ThumbRating(Rating rating) {
      this.rating = rating;
  }
}
