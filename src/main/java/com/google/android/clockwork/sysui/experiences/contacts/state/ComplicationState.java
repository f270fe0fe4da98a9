package com.google.android.clockwork.sysui.experiences.contacts.state;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.clockwork.home.contacts.state.ContactsPersistentState$AppForCommunication;
import unnamed.ComplicationStateBuilder;
import unnamed.StreamItemIdAndRevisionCreator;

/**
 * Data class that holds all necessary information to render the data of a complication.
 * Designed to be parcelable
 */
public abstract class ComplicationState implements Parcelable {
    /**
     * Reading must follow the writeToParcel order: long, string, long, int, string, string.
     */
    public static final Creator CREATOR =
            new StreamItemIdAndRevisionCreator(7);

    /**
     * Chat names default to empty and both ids to -1. The lookup id and app type are left for the
     * caller to set.
     */
    public static ComplicationStateBuilder defaultBuilder() {
        ComplicationStateBuilder builder = new ComplicationStateBuilder();
        builder.setChatAppName("");
        builder.setChatAppPackageName("");
        builder.setContactId(-1L);
        builder.setDataId(-1L);
        return builder;
    }

    public abstract long getContactId();

    public abstract String getContactLookupId();

    public abstract long getDataId();

    public abstract ContactsPersistentState$AppForCommunication getAppForCommunication();

    public abstract String getChatAppName();

    public abstract String getChatAppPackageName();

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel out, int flags) {
        out.writeLong(getContactId());
        out.writeString(getContactLookupId());
        out.writeLong(getDataId());
        // The enum travels as its ordinal, so reordering AppForCommunication constants changes
        // what a written value reads back as.
        out.writeInt(getAppForCommunication().ordinal());
        out.writeString(getChatAppName());
        out.writeString(getChatAppPackageName());
    }

}
