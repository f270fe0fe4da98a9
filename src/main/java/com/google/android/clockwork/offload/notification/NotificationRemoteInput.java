package com.google.android.clockwork.offload.notification;

import com.google.common.collect.ImmutableList;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;


/**
 * Parcelable remote input of a notification, written to parcels as a bundle.
 */
public abstract class NotificationRemoteInput implements Parcelable {
    /**
     * Subclasses supply the four values that writeToParcel stores in the bundle.
     */
    public NotificationRemoteInput() {
    }

    public abstract CharSequence getLabel();

    public abstract String getResultKey();

    public abstract boolean getFreeFormInput();

    public abstract ImmutableList getChoices();

    public static NotificationRemoteInputBuilder newBuilder() {
        return new NotificationRemoteInputBuilder();
    }

    @Override
    public final int describeContents() {
        // The bundle carries no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel paramParcel, int paramInt) {
        Bundle localBundle;
        // The bundle keys are the parcel's format. Renaming one changes what a reader of this
        // bundle finds. putSerializable requires ImmutableList to be Serializable.
        localBundle = new Bundle();
        localBundle.putCharSequence("label", this.getLabel());
        localBundle.putString("result_key", this.getResultKey());
        localBundle.putSerializable("choices", this.getChoices());
        localBundle.putBoolean("free_form_input", this.getFreeFormInput());
        paramParcel.writeBundle(localBundle);
    }

    public static final Parcelable.Creator CREATOR;
    static {
        CREATOR = new IndexedParcelableCreator(13);
    }
}
