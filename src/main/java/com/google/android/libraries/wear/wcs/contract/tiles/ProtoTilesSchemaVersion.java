package com.google.android.libraries.wear.wcs.contract.tiles;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Value object modeling the version of the tiles schema as major and minor components. This type
 * simply holds the values, without updating them or performing other business logic.
 */
public class ProtoTilesSchemaVersion implements Parcelable {
  private final int major;
  private final int minor;

  /**
   * Reads fields in the same order writeToParcel writes them, major then minor, so both methods
   * must change together.
   */
  protected ProtoTilesSchemaVersion(Parcel in) {
    major = in.readInt();
    minor = in.readInt();
  }

  public static final Creator<ProtoTilesSchemaVersion> CREATOR = new ProtoTilesSchemaVersionCreator();

  public ProtoTilesSchemaVersion(int major, int minor) {
    this.major = major;
    this.minor = minor;
  }

  public int getMajor() {
    return major;
  }

  public int getMinor() {
    return minor;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(major);
    dest.writeInt(minor);
  }

  @Override
  public boolean equals(Object that) {
    // Two versions are equal only when both major and minor match.
    return that instanceof ProtoTilesSchemaVersion
        && major == ((ProtoTilesSchemaVersion) that).major
        && minor == ((ProtoTilesSchemaVersion) that).minor;
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal versions share a hash.
    return Objects.hash(major, minor);
  }
}
