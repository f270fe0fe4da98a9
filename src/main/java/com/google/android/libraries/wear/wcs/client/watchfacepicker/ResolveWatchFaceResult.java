/*
 * Parcelable value type pairing a resolved WatchFaceInfo list with a WatchFacePickerClientResult
 * status. Instances come from create, which returns the AutoValue implementation. writeToParcel
 * writes the list first and the int second. CREATOR reads them back in that same order and
 * rebuilds the object through create. toString depends on the status and throws for statuses it
 * does not handle.
 */
package com.google.android.libraries.wear.wcs.client.watchfacepicker;

import com.google.common.collect.ImmutableList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.TimerEvent;

/**
 * Result of resolving a list of ComponentNames for WatchFaces into a list of
 * {@link WatchFaceInfo}.
 *
 * @see WatchFaceInfo
 */
public abstract class ResolveWatchFaceResult implements Parcelable {
    /** The list of resolved {@link WatchFaceInfo}. */
    public abstract ImmutableList<WatchFaceInfo> watchFaceInfoList();

    /**
     * The result code to indicate if components are resolved successfully.
     *
     * <p>Values are defined in {@link WatchFacePickerClientResult}
     */
    public abstract int resolveStatus();

    /** Creates a {@link ResolveWatchFaceResult}. */
    public static ResolveWatchFaceResult create(
            ImmutableList<WatchFaceInfo> watchFaceInfoList,
            int resolveStatus) {
        return new AutoValue_ResolveWatchFaceResult(watchFaceInfoList, resolveStatus);
    }

    @Override
    public final String toString() {
        String descriptionString;
        // Only EXECUTED and UNKNOWN_ERROR are handled here. UNKNOWN_LISTENER (2) and
        // INVALID_FAVORITE_ID (3) fall to default and throw.
        switch (resolveStatus()) {
            case WatchFacePickerClientResult.EXECUTED:
                StringBuilder descriptionStrBuilder = new StringBuilder();
                List<WatchFaceInfo> watchFaceInfoList = watchFaceInfoList();
                int size = watchFaceInfoList.size();
                for (int i = 0; i < size; ++i) {
                    // Every entry is followed by a comma, so two faces give "pkg/.A,pkg/.B," with
                    // a trailing comma, and an empty list gives an empty string.
                    descriptionStrBuilder.append(watchFaceInfoList.get(i).getComponent().flattenToShortString());
                    descriptionStrBuilder.append(",");
                }

                descriptionString = descriptionStrBuilder.toString();
                break;
            case WatchFacePickerClientResult.UNKNOWN_ERROR:
                descriptionString = "Error occurs when resolving watch face's components.";
                break;
            default:
                // The status number is appended directly after the period in the message.
                throw new IllegalStateException(
                        "Invalid resolve status in ResolveWatchFaceResult object."
                                + resolveStatus());
        }
        return TimerEvent.wrapString(
            descriptionString, "ResolvedWatchFaceInfo[", "]");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list must be written before the status because createFromParcel reads in this order.
        dest.writeList(watchFaceInfoList());
        dest.writeInt(resolveStatus());
    }

    public static final Creator<ResolveWatchFaceResult> CREATOR =
            new Creator<ResolveWatchFaceResult>() {
                @Override
                public ResolveWatchFaceResult createFromParcel(Parcel in) {
                    ArrayList<WatchFaceInfo> watchFaceInfoArrayList = new ArrayList<>();
                    // WatchFaceInfo's class loader lets the parcel rebuild the list elements.
                    in.readList(watchFaceInfoArrayList, WatchFaceInfo.class.getClassLoader());

                    // The list is copied into an ImmutableList to match the factory's type. The
                    // status int is read after the list, mirroring writeToParcel.
                    return create(ImmutableList.copyOf(watchFaceInfoArrayList), in.readInt());
                }

                @Override
                public ResolveWatchFaceResult[] newArray(int size) {
                    return new ResolveWatchFaceResult[size];
                }
            };
}
