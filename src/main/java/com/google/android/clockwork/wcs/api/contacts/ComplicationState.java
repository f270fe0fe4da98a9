package com.google.android.clockwork.wcs.api.contacts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a contact complication shows and how a tap on it reaches the contact: the contact's ids, the
 * data row of the chosen contact method, and the app used to communicate. Parcelled in the order
 * contact id, lookup id, data id, app (as its ordinal), chat app name, chat app package.
 */
public final class ComplicationState implements Parcelable {
    public static final Parcelable.Creator<ComplicationState> CREATOR = new Parcelable.Creator<ComplicationState>() {
        @Override
        public ComplicationState createFromParcel(Parcel in) {
            long contactId = in.readLong();
            String contactLookupId = in.readString();
            long dataId = in.readLong();
            AppForCommunication app = AppForCommunication.values()[in.readInt()];
            return new ComplicationState(contactId, contactLookupId, dataId, app, in.readString(), in.readString());
        }

        @Override
        public ComplicationState[] newArray(int size) {
            return new ComplicationState[size];
        }
    };

    /** The app a tap opens to reach the contact. */
    public enum AppForCommunication {
        ASK_EVERY_TIME,
        CHAT_APP
    }

    private final long contactId;
    private final String contactLookupId;
    private final long dataId;
    private final AppForCommunication appForCommunication;
    private final String chatAppName;
    private final String chatAppPackageName;

    public ComplicationState(long contactId, String contactLookupId, long dataId,
            AppForCommunication appForCommunication, String chatAppName, String chatAppPackageName) {
        this.contactId = contactId;
        this.contactLookupId = contactLookupId;
        this.dataId = dataId;
        this.appForCommunication = appForCommunication;
        this.chatAppName = chatAppName;
        this.chatAppPackageName = chatAppPackageName;
    }

    public long contactId() {
        return contactId;
    }

    public String contactLookupId() {
        return contactLookupId;
    }

    public long dataId() {
        return dataId;
    }

    public AppForCommunication appForCommunication() {
        return appForCommunication;
    }

    public String chatAppName() {
        return chatAppName;
    }

    public String chatAppPackageName() {
        return chatAppPackageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(contactId);
        out.writeString(contactLookupId);
        out.writeLong(dataId);
        out.writeInt(appForCommunication.ordinal());
        out.writeString(chatAppName);
        out.writeString(chatAppPackageName);
    }
}
