/*
 * Records one account sync error and sends it as a SafeParcelable. The error is either raised
 * locally by the smart device agent or received from the peer as a nano Error. from parses a
 * numeric smart device code out of the description text. The shorter constructor fills in version
 * 1, source "SmartDeviceAgent" and local true. writeToParcel tags the fields with ids 1 to 7, and
 * the creator must read them by the same ids.
 */
package com.google.android.clockwork.common.accountsync;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.regex.Pattern;

import unnamed.AccountSyncParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AccountSyncError
  implements SafeParcelable
{
  public static final Parcelable.Creator CREATOR = new AccountSyncParcelCreator(8);
  /**
   * Flag 2 is Pattern.CASE_INSENSITIVE. The one group captures the digits after "code:", so
   * "SmartDevice error foo (code:17) bar" yields 17.
   */
  public static final Pattern smartDeviceErrorPattern = Pattern.compile("SmartDevice error.*\\(code:(\\d+)\\).*", 2);
  public final int code;
  public final String description;
  public final long fireTime;
  public final boolean local;
  public final int smartDeviceErrorCode;
  public final String source;
  /**
   * Schema version, written as field 1; every construction path shown here passes 1.
   */
  final int version;

  public AccountSyncError(int code, String description, long fireTime, int smartDeviceErrorCode)
  {
    this(1, code, "SmartDeviceAgent", description, fireTime, true, smartDeviceErrorCode);
  }

  public AccountSyncError(int version, int code, String source, String description, long fireTime, boolean local, int smartDeviceErrorCode)
  {
    this.version = version;
    this.code = code;
    this.source = source;
    this.description = description;
    this.fireTime = fireTime;
    this.local = local;
    this.smartDeviceErrorCode = smartDeviceErrorCode;
  }

  /**
   * An error the peer sent: not local, with the smart device code that its description carries
   * ("SmartDevice error ... (code:N)"), or 0.
   */
  public static AccountSyncError from(com.google.android.clockwork.accountsync.nano.Error error)
  {
    int smartDeviceErrorCode = 0;
    // matches requires the whole description to fit the pattern, not just part of it; the
    // description must not be null.
    java.util.regex.Matcher matcher = smartDeviceErrorPattern.matcher(error.description);
    if (matcher.matches()) {
      // parseInt throws NumberFormatException if the captured digits exceed the int range.
      smartDeviceErrorCode = Integer.parseInt(matcher.group(1));
    }
    return new AccountSyncError(1, error.code, error.source, error.description, error.timestamp, false,
        smartDeviceErrorCode);
  }

  @Override
  public final int describeContents()
  {
    return 0;
  }

  @Override
  public final String toString()
  {
    int code = this.code;
    String source = this.source;
    String description = this.description;
    long fireTime = this.fireTime;
    boolean local = this.local;
    int smartDeviceErrorCode = this.smartDeviceErrorCode;
    Object[] formatArgs = new Object[6];
    formatArgs[0] = Integer.valueOf(code);
    formatArgs[1] = source;
    formatArgs[2] = description;
    formatArgs[3] = Long.valueOf(fireTime);
    formatArgs[4] = Boolean.valueOf(local);
    formatArgs[5] = Integer.valueOf(smartDeviceErrorCode);
    // The fire time is printed as a raw long, not as a formatted date.
    return String.format("[code:%d source:%s description:%s intended firetime:%d local:%b smartDeviceErrorCode:%d]", formatArgs);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, this.version);
    SafeParcelWriter.writeInt(parcel, 2, this.code);
    SafeParcelWriter.writeString(parcel, 3, this.source, false);
    SafeParcelWriter.writeString(parcel, 4, this.description, false);
    SafeParcelWriter.writeLong(parcel, 5, this.fireTime);
    SafeParcelWriter.writeBoolean(parcel, 6, this.local);
    SafeParcelWriter.writeInt(parcel, 7, this.smartDeviceErrorCode);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
