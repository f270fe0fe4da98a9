/*
 * Carries an account transfer request across a Parcel: the target device id, whether to list
 * remote accounts, display options, and lists of accounts to remove and to add. The constructor
 * shown reads the mode from a Parcel, so the sender fixes it. In mode 2 (sink), both account
 * getters throw instead of returning their lists.
 */
package com.google.android.clockwork.accountsync;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.smartdevice.d2d.BootstrapAccount;

import java.util.ArrayList;
import java.util.List;
import com.google.android.clockwork.common.accountsync.DisplayOptions;
import com.google.android.clockwork.common.accountsync.RemoteAccount;

/**
 * Parcelable request describing which accounts to fetch, add or remove on a remote device.
 */
public class TransferRequest implements Parcelable {
  public String remoteDevice;
  public boolean fetchAccounts;
  public DisplayOptions displayOptions;

  /** Mode of a request whose side only receives accounts. */
  private static final int SINK_MODE = 2;

  /**
   * Set once at construction and compared against SINK_MODE by both getters.
   */
  private final int mode;
  private ArrayList<RemoteAccount> removedAccounts;
  private ArrayList<BootstrapAccount> addAccounts;

  public List<BootstrapAccount> getBootstrapAccounts() {
    if (mode == SINK_MODE) {
      throw new IllegalStateException("Sinks never have accounts to transfer");
    }
    return addAccounts;
  }

  public List<RemoteAccount> getRemovedAccounts() {
    if (mode == SINK_MODE) {
      throw new IllegalStateException("Sinks cannot declare accounts to delete");
    }
    return removedAccounts;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    return "mode: " + mode
        + ", removed accounts:" + removedAccounts
        + ", added accounts:" + addAccounts;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order here must match the read order in TransferRequest(Parcel) exactly, or every
    // later value is read into the wrong field.
    dest.writeInt(mode);
    dest.writeString(remoteDevice);
    dest.writeTypedList(removedAccounts);
    dest.writeTypedList(addAccounts);
    // The boolean is written as an int, 1 for true and 0 for false. The reader treats any nonzero
    // value as true.
    dest.writeInt(fetchAccounts ? 1 : 0);
    dest.writeParcelable(displayOptions, flags);
  }

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator<TransferRequest>() {
    @Override
    public TransferRequest createFromParcel(Parcel source) {
      return new TransferRequest(source);
    }

    @Override
    public TransferRequest[] newArray(int size) {
      return new TransferRequest[size];
    }
  };

  protected TransferRequest(Parcel in) {
    mode = in.readInt();
    remoteDevice = in.readString();
    removedAccounts = in.createTypedArrayList(RemoteAccount.CREATOR);
    addAccounts = in.createTypedArrayList(BootstrapAccount.CREATOR);
    fetchAccounts = in.readInt() != 0;
    // The class loader of DisplayOptions is passed so readParcelable can resolve that class.
    displayOptions = in.readParcelable(DisplayOptions.class.getClassLoader());
  }
}
