package com.google.android.libraries.wear.wcs.contract.notification;

import static com.google.common.base.Preconditions.checkNotNull;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A top level {@link StreamItem} together with its parent as it was when the child was posted, and
 * the size the item takes when sent.
 */
public final class TopLevelStreamItem implements HasStreamItemId, Parcelable {
  public static final Creator<TopLevelStreamItem> CREATOR =
      new Creator<TopLevelStreamItem>() {
        @Override
        public TopLevelStreamItem createFromParcel(Parcel in) {
          // Reads in writeToParcel's order: item, parent, size.
          StreamItem item = in.readParcelable(StreamItem.class.getClassLoader());
          StreamItem parentAtChildPostTime = in.readParcelable(StreamItem.class.getClassLoader());
          TopLevelStreamItem topLevelItem = new TopLevelStreamItem(item, parentAtChildPostTime);
          topLevelItem.setItemSize(in.readInt());
          return topLevelItem;
        }

        @Override
        public TopLevelStreamItem[] newArray(int size) {
          return new TopLevelStreamItem[size];
        }
      };

  private final StreamItem item;
  private final StreamItem parentAtChildPostTime;
  private int itemSize;

  /** The item is required; the parent at the child's post time may be null. */
  public TopLevelStreamItem(StreamItem item, StreamItem parentAtChildPostTime) {
    checkNotNull(item);
    this.item = item;
    this.parentAtChildPostTime = parentAtChildPostTime;
  }

  /** The {@code StreamItem} to display. */
  public StreamItem getItem() {
    return item;
  }

  /** The parent of the item as it was when the child was posted; may be null. */
  public StreamItem getParentAtChildPostTime() {
    return parentAtChildPostTime;
  }

  /** The id always comes from the item itself, never from its parent. */
  @Override
  public StreamItemIdAndRevision getId() {
    return item.getId();
  }

  public int getItemSize() {
    return itemSize;
  }

  public void setItemSize(int itemSize) {
    this.itemSize = itemSize;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof TopLevelStreamItem) {
      TopLevelStreamItem that = (TopLevelStreamItem) obj;
      return Objects.equals(item, that.item)
          && Objects.equals(parentAtChildPostTime, that.parentAtChildPostTime);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hash(item, parentAtChildPostTime);
  }

  @Override
  public String toString() {
    return "TopLevelStreamItem(" + item + "," + parentAtChildPostTime + ")";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(item, flags);
    out.writeParcelable(parentAtChildPostTime, flags);
    out.writeInt(itemSize);
  }
}
