// Stand-in for the handwriting recognition library's ScoredCandidate (not served by any registry).
package com.google.android.libraries.handwriting.base;

import android.os.Parcel;
import android.os.Parcelable;

/** One recognized word with its score (lower is better). */
public class ScoredCandidate implements Parcelable {
  public final String word;
  public final float score;

  public ScoredCandidate(String word, float score) {
    this.word = word;
    this.score = score;
  }

  public ScoredCandidate(Parcel in) {
    this.word = in.readString();
    this.score = in.readFloat();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(word);
    out.writeFloat(score);
  }
}
