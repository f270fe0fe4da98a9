/*
 * Immutable media metadata: title and artist must be non-null, duration is any long, and mediaUri
 * and artworkImageToken may be null. equals treats a null optional string as equal only to null,
 * and hashCode hashes it to 0.
 */
package com.google.android.clockwork.wcs.media.thirdpartyapi.contract;

final class AutoValue_MediaMetadata extends MediaMetadata {
  private final String artist;
  private final String artworkImageToken;
  private final long duration;
  private final String mediaUri;
  private final String title;

  /**
   * Only title and artist are checked, title first; a null in either throws NullPointerException
   * naming it.
   */
  public AutoValue_MediaMetadata(String title, String artist, long duration, String mediaUri, String artworkImageToken) {
    if (title == null) {
      throw new NullPointerException("Null title");
    } else {
      this.title = title;
      if (artist == null) {
        throw new NullPointerException("Null artist");
      } else {
        this.artist = artist;
        this.duration = duration;
        this.mediaUri = mediaUri;
        this.artworkImageToken = artworkImageToken;
      }
    }
  }

  @Override
  public String title() {
    return this.title;
  }

  @Override
  public String artist() {
    return this.artist;
  }

  @Override
  public long duration() {
    return this.duration;
  }

  @Override
  public String mediaUri() {
    return this.mediaUri;
  }

  @Override
  public String artworkImageToken() {
    return this.artworkImageToken;
  }

  @Override
  public String toString() {
    // Null optional fields print as the word null.
    return "MediaMetadata{title=" + this.title + ", artist=" + this.artist + ", duration=" + this.duration
        + ", mediaUri=" + this.mediaUri + ", artworkImageToken=" + this.artworkImageToken + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else {
      boolean result;
      if (o instanceof MediaMetadata) {
        MediaMetadata that = (MediaMetadata)o;
        // Compares a MediaMetadata of any subclass through its accessors; duration uses ==.
        if (this.title.equals(that.title()) && this.artist.equals(that.artist()) && this.duration == that.duration() && (this.mediaUri == null ? that.mediaUri() == null : this.mediaUri.equals(that.mediaUri())) && (this.artworkImageToken == null ? that.artworkImageToken() == null : this.artworkImageToken.equals(that.artworkImageToken()))) {
          result = true;
          return result;
        }
      }

      result = false;
      return result;
    }
  }

  @Override
  public int hashCode() {
    // The running hash starts at 1000003; each field is XORed in and then multiplied by 1000003,
    // except the last, which is only XORed.
    byte h = 1;
    int h$ = h * 1000003;
    h$ = (h$ ^ this.title.hashCode()) * 1000003;
    h$ = (h$ ^ this.artist.hashCode()) * 1000003;
    // Folds duration's two 32-bit halves by XOR before the multiply on the next line.
    // DURATION_UNKNOWN (-1) folds to 0, the same contribution as a duration of 0.
    h$ = (int)((long)h$ ^ (int)(this.duration ^ this.duration >>> 32));
    h$ = h$ * 1000003;
    h$ = h$ ^ (this.mediaUri == null ? 0 : this.mediaUri.hashCode());
    h$ = h$ * 1000003;
    return h$ ^ (this.artworkImageToken == null ? 0 : this.artworkImageToken.hashCode());
  }
}
