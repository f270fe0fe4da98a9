/*
 * Rebuilds a FilteringData from a parcel by reading each value in the exact order writeToParcel
 * wrote it, so the two sides must always change together.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import android.os.Parcel;
import android.os.Parcelable;

class FilteringDataCreator implements Parcelable.Creator<FilteringData> {
  @Override
  public FilteringData createFromParcel(Parcel in) {
    FilteringData.Builder data = FilteringData.newBuilder();
    // Each flag was written as a single byte, 1 for true and 0 for false, and any nonzero byte
    // reads back as true.
    data.setIsEmptyNotification(in.readByte() != 0);
    data.setIsClockworkForegroundService(in.readByte() != 0);
    data.setIsFrameworksForegroundNotification(in.readByte() != 0);
    data.setIsLegacyGmailUndoNotification(in.readByte() != 0);
    data.setHasInvalidWearableExtender(in.readByte() != 0);
    data.setIsFromAppHandlingMissedCallNotification(in.readByte() != 0);
    data.setIsFromDefaultSmsApp(in.readByte() != 0);
    data.setIsEmptySettingsNotification(in.readByte() != 0);
    data.setIsMediaStyle(in.readByte() != 0);
    data.setOriginalPackageName(in.readString());
    data.setTag(in.readString());
    data.setChannelId(in.readString());
    data.setDismissalId(in.readString());
    data.setGroupKey(in.readString());
    data.setIsOngoingActivityStyle(in.readByte() != 0);
    FilteringData result = data.build();
    // Consumes the empty Bundle that writeToParcel writes last, so the parcel position ends after
    // this object's data; its content is ignored.
    in.readBundle(); // unused
    return result;
  }

  @Override
  public FilteringData[] newArray(int size) {
    return new FilteringData[size];
  }
}
