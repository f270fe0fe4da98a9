package com.google.android.libraries.wear.wcs.contract.companion;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Message that represents data about the companion connection state. */
public abstract class CompanionConnection implements Parcelable {

  /** Returns a new {@link CompanionConnection$Builder} to construct new instances. */
  public static CompanionConnection$Builder newBuilder() {
    return new AutoValue_CompanionConnection$Builder();
  }

  /**
   * See {@link CompanionConnectionStatus}.
   *
   * @return {@link CompanionConnectionStatus}.
   */
  @CompanionConnectionStatus
  public abstract int getConnectionStatus();

  /**
   * See {@link CompanionConnectionType}.
   *
   * @return {@link CompanionConnectionType}.
   */
  @CompanionConnectionType
  public abstract int getConnectionType();

  /**
   * These keys must match the literal keys read back in CompanionConnection$1.
   */
  private static final String KEY_CONNECTION_STATUS = "connection_status";
  private static final String KEY_CONNECTION_TYPE = "connection_type";

  private static final String TAG = "CompanionConnection";

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Fields travel in a Bundle keyed by name, so the reader can fall back to UNKNOWN for any key
    // that is absent.
    Bundle bundle = new Bundle();
    bundle.putInt(KEY_CONNECTION_STATUS, getConnectionStatus());
    bundle.putInt(KEY_CONNECTION_TYPE, getConnectionType());
    parcel.writeBundle(bundle);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Parcelable needs this creator to rebuild instances from a parcel.
   */
  public static final Parcelable.Creator CREATOR = new CompanionConnection$1();
}
