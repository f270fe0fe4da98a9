// Stand-in for the handwriting recognition library's RecognitionResult (not served by any registry).
package com.google.android.libraries.handwriting.base;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/** The candidates a recognizer returned for some strokes, best first, with their segmentation. */
public class RecognitionResult implements Parcelable {
  public final List<ScoredCandidate> scoredResults = new ArrayList<>();
  public SegmentationInfo segmentation;
  /** The strokes this result was recognized from, set by whoever ran the recognition. */
  public StrokeList recognizedStrokes;

  public RecognitionResult() {}

  /** The candidates words[i] with scores[i], in the recognizer's order. */
  public RecognitionResult(String[] words, float[] scores) {
    for (int i = 0; i < words.length; i++) {
      scoredResults.add(new ScoredCandidate(words[i], scores[i]));
    }
  }

  public RecognitionResult(Parcel in) {
    int count = in.readInt();
    for (int i = 0; i < count; i++) {
      scoredResults.add(new ScoredCandidate(in));
    }
    if (in.readInt() != 0) {
      segmentation = new SegmentationInfo(in);
    }
  }

  public int numResult() {
    return scoredResults.size();
  }

  public ScoredCandidate get(int index) {
    return scoredResults.get(index);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(scoredResults.size());
    for (ScoredCandidate candidate : scoredResults) {
      candidate.writeToParcel(out, flags);
    }
    out.writeInt(segmentation == null ? 0 : 1);
    if (segmentation != null) {
      segmentation.writeToParcel(out, flags);
    }
  }

  /** A run of ink: from a point of one stroke to a point of another. */
  public static class InkRange implements Parcelable {
    public final int startStroke;
    public final int startPoint;
    public final int endStroke;
    public final int endPoint;

    public InkRange(int startStroke, int startPoint, int endStroke, int endPoint) {
      this.startStroke = startStroke;
      this.startPoint = startPoint;
      this.endStroke = endStroke;
      this.endPoint = endPoint;
    }

    public InkRange(Parcel in) {
      this(in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeInt(startStroke);
      out.writeInt(startPoint);
      out.writeInt(endStroke);
      out.writeInt(endPoint);
    }
  }

  /** The ink of one recognized character and its candidates. */
  public static class Segment implements Parcelable {
    public final InkRange range;
    public final List<ScoredCandidate> candidates = new ArrayList<>();

    public Segment(InkRange range) {
      this.range = range;
    }

    public Segment(Parcel in) {
      this.range = new InkRange(in);
      int count = in.readInt();
      for (int i = 0; i < count; i++) {
        candidates.add(new ScoredCandidate(in));
      }
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      range.writeToParcel(out, flags);
      out.writeInt(candidates.size());
      for (ScoredCandidate candidate : candidates) {
        candidate.writeToParcel(out, flags);
      }
    }
  }

  /** How the ink splits into segments. */
  public static class SegmentationInfo implements Parcelable {
    public final List<Segment> segments = new ArrayList<>();

    public SegmentationInfo() {}

    public SegmentationInfo(Parcel in) {
      int count = in.readInt();
      for (int i = 0; i < count; i++) {
        segments.add(new Segment(in));
      }
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeInt(segments.size());
      for (Segment segment : segments) {
        segment.writeToParcel(out, flags);
      }
    }
  }
}
