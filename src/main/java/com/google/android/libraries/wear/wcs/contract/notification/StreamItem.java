/*
 * Pairs a stream item's id-and-revision with its data as an immutable value whose equality and
 * hash use both parts. It travels through a Parcel: writeToParcel writes it, and the Parcel
 * constructor reads it back through StreamItemCreator. dumpState prints its state.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import static com.google.common.base.Preconditions.checkNotNull;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import unnamed.StateDumpable;
import unnamed.IndentingPrinter;

/** An item in the wearable stream. */
public class StreamItem implements HasStreamItemId, Parcelable, StateDumpable {
  public static final Creator<StreamItem> CREATOR = new StreamItemCreator();

  private final StreamItemIdAndRevision id;
  private final StreamItemData data;

  /** Constructs a StreamItem with the given {@link StreamItemIdAndRevision} and data. */
  public StreamItem(StreamItemIdAndRevision id, StreamItemData data) {
    // Both parts must be non-null; checkNotNull throws NullPointerException before the field is
    // set.
    checkNotNull(id);
    this.id = id;
    checkNotNull(data);
    this.data = data;
  }

  /**
   * Reads id then data, the order writeToParcel writes them; unlike the other constructor it does
   * no null checks.
   */
  public StreamItem(Parcel in) {
    this.id = in.readParcelable(StreamItemIdAndRevision.class.getClassLoader());
    this.data = in.readParcelable(StreamItemData.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void dumpState(IndentingPrinter printer, boolean verbose) {
    printer.printf("%s {\n", getClass().getSimpleName());
    printer.increaseIndent();
    printer.write("id=");
    // Each part prints itself at the increased indent.
    id.dumpState(printer, verbose);
    printer.write("data=");
    data.dumpState(printer, verbose);
    printer.println("}");
    printer.decreaseIndent();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof StreamItem) {
      StreamItem streamItem = (StreamItem) obj;
      return Objects.equals(getId(), streamItem.getId())
          && Objects.equals(getData(), streamItem.getData());
    }
    return false;
  }

  public StreamItemData getData() {
    return data;
  }

  @Override
  public StreamItemIdAndRevision getId() {
    return id;
  }

  @Override
  public int hashCode() {
    // Hashes the same two values that equals compares, which keeps the two consistent.
    return Objects.hash(getId(), getData());
  }

  @Override
  public String toString() {
    return "StreamItem(" + id + "," + data + ")";
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(id, flags);
    out.writeParcelable(data, flags);
  }
}
