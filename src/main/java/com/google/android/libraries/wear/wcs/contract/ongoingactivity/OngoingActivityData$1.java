/*
 * Rebuilds an OngoingActivityData from a Parcel, acting as the Parcelable.Creator published as
 * OngoingActivityData.CREATOR.
 */
package com.google.android.libraries.wear.wcs.contract.ongoingactivity;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;


class OngoingActivityData$1 implements Parcelable.Creator<OngoingActivityData>
{
    public OngoingActivityData$1() {}

    // Reads the fields in the order written by OngoingActivityData.writeToParcel.
    @Override
    public OngoingActivityData createFromParcel(final Parcel parcel) {
        // Starts from the builder() defaults, then overwrites all thirteen properties. Parcel
        // reads are positional, so reading any field out of order would shift every later value.
        final OngoingActivityData$Builder builder = OngoingActivityData.builder();
        builder.setCategory(parcel.readString());
        builder.setPostTimeInMillis(parcel.readLong());
        builder.setAnimatedIcon((Icon) parcel.readParcelable(Icon.class.getClassLoader()));
        builder.setStaticIcon((Icon) parcel.readParcelable(Icon.class.getClassLoader()));
        builder.setContentIntent(PendingIntent.readPendingIntentOrNullFromParcel(parcel));
        builder.setPausedAtInMillis(parcel.readLong());
        builder.setWhenInMillis(parcel.readLong());
        builder.setShowWhen(parcel.readBoolean());
        builder.setShowChronometer(parcel.readBoolean());
        builder.setChronometerCountDown(parcel.readBoolean());
        builder.setColor(parcel.readInt());
        builder.setLocusId(parcel.readString());
        // If this read yields null, setContentText throws NullPointerException. build still
        // validates the required properties afterwards.
        builder.setContentText(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel));
        return builder.build();
    }

    @Override
    public OngoingActivityData[] newArray(final int size) {
        // Returns an array of the requested size with every slot null.
        return new OngoingActivityData[size];
    }
}
