/*
 * Immutable contact record that is built from a ContactBuilder or read back from a Parcel. Both
 * constructors require a non-null lookup Uri and name and throw NullPointerException otherwise,
 * while displayName may be null.
 */
package com.google.android.clockwork.sysui.experiences.contacts.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;

import unnamed.ContactBuilder;
import unnamed.StreamItemIdAndRevisionCreator;

/** Data class that holds a contact's information. */
public final class Contact implements Parcelable {
  public static final Creator CREATOR =
      new StreamItemIdAndRevisionCreator(8);

  public final long id;
  public final String displayName;
  public final String name;
  public final String lookupUri;
  public final boolean hasPhoto;
  public final int type;

  public Contact(ContactBuilder builder) {
    this.id = builder.id;
    String lookupUri = builder.lookupUri;
    Preconditions.checkNotNull(lookupUri);
    this.lookupUri = lookupUri;
    this.displayName = builder.displayName;
    String name = builder.name;
    Preconditions.checkNotNull(name);
    this.name = name;
    this.hasPhoto = builder.hasPhoto;
    this.type = builder.type;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them: id, lookup Uri, display name,
   * name, photo flag, type.
   */
  public Contact(Parcel source) {
    this.id = source.readLong();
    String lookupUri = source.readString();
    Preconditions.checkNotNull(lookupUri);
    this.lookupUri = lookupUri;
    this.displayName = source.readString();
    String name = source.readString();
    Preconditions.checkNotNull(name);
    this.name = name;
    // The photo flag travels as one byte, and only 1 reads back as true.
    this.hasPhoto = source.readByte() == 1;
    this.type = source.readInt();
  }

  public final int describeContents() {
    return 0;
  }

  public final void writeToParcel(Parcel out, int flags) {
    out.writeLong(this.id);
    out.writeString(this.lookupUri);
    out.writeString(this.displayName);
    out.writeString(this.name);
    out.writeByte(this.hasPhoto ? (byte)1 : 0);
    out.writeInt(this.type);
  }
}
