/*
 * Represents the result of a notification remote input as a result key and the chosen text, and
 * packs both into one bundle so a parcel carries them as a single value.
 */
package com.google.android.clockwork.offload.notification;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;


/**
 * Parcelable result of a notification remote input, written to parcels as a bundle.
 */
public abstract class NotificationRemoteInputResult implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Bundle bundle = new Bundle();
        bundle.putString("result_key", getResultKey());
        // Readers find these values by bundle key name.
        bundle.putCharSequence("choice", getChoice());
        parcel.writeBundle(bundle);
    }

    public abstract String getResultKey();

    public abstract CharSequence getChoice();

	public static final Creator CREATOR = new IndexedParcelableCreator(14);

}
