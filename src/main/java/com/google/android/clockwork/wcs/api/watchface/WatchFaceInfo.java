/*
 * A parcelable description of a watch face whose values come from subclass getters, while this
 * class fixes identity and serialization. Both `equals` and `hashCode` use only the component name
 * and name, so infos that differ in rank, default flag, editor, intent or visibility still count
 * as equal. `writeToParcel` writes seven fields in a fixed order that any reader must follow.
 */
package com.google.android.clockwork.wcs.api.watchface;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.common.base.Objects;

public abstract class WatchFaceInfo
  implements Parcelable
{
  public static final Parcelable.Creator CREATOR = new WatchFaceInfoCreator();
  
  public static WatchFaceInfo$Builder newBuilder()
  {
    WatchFaceInfo$Builder builder = new WatchFaceInfo$Builder();
    // A builder from here starts with visibility false unless the caller changes it.
    builder.setVisible(false);
    return builder;
  }
  
  // Two infos are equal when their component name and name match.
  @Override
  public final boolean equals(Object o)
  {
    if (o != null) {
      if (this != o) {
        if (o instanceof WatchFaceInfo) {
          WatchFaceInfo info = (WatchFaceInfo) o;
          if (Objects.equal(getComponentName(), info.getComponentName()) && Objects.equal((Object) getName(), (Object) info.getName())) {
            return true;
          }
        }
        return false;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    // This hashes the same two values that `equals` compares, so equal infos get equal hashes;
    // `Arrays.hashCode` accepts null members.
    return Arrays.hashCode(new Object[]{getComponentName(), getName()});
  }
  
  @Override
  public final int describeContents()
  {
    return 0;
  }
  
  public abstract ComponentName getComponentName();
  
  public abstract String getEditorName();
  
  public abstract Intent getIntent();
  
  public abstract String getName();
  
  public abstract int getRank();
  
  public abstract boolean isDefault();
  
  public abstract boolean isVisible();
  
  public abstract WatchFaceInfo$Builder toBuilder();
  
  @Override
  public final String toString()
  {
    String str = getComponentName().flattenToShortString();
    int length = String.valueOf(str).length();
    // The capacity of 15 is the 14 characters of "WatchFaceInfo[" plus 1 for "]".
    return new StringBuilder(length + 15).append("WatchFaceInfo[").append(str).append("]").toString();
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeParcelable(getComponentName(), flags);
    parcel.writeString(getName());
    parcel.writeInt(getRank());
    // Booleans are written as int 1 or 0, and this field order is the parcel layout.
    parcel.writeInt(isDefault() ? 1 : 0);
    parcel.writeString(getEditorName());
    parcel.writeParcelable(getIntent(), flags);
    parcel.writeInt(isVisible() ? 1 : 0);
  }
}
