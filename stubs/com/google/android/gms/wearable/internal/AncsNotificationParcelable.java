// Stand-in for the Play services wearable data layer's AncsNotificationParcelable: an iOS (ANCS)
// notification as the wearable service delivers it, fields 2 to 13 in the order the project's
// AncsNotificationParcelableCreator reads them.
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wearable.AncsNotification;

public class AncsNotificationParcelable extends AbstractSafeParcelable implements AncsNotification {
    public static final Parcelable.Creator CREATOR = new AncsNotificationParcelableCreator();

    public final int id;
    public final String appId;
    public final String dateTime;
    public final String notificationText;
    public final String title;
    public final String subtitle;
    public final String displayName;
    public final byte eventId;
    public final byte eventFlags;
    public final byte categoryId;
    public final byte categoryCount;
    public final String field13;

    public AncsNotificationParcelable(int id, String appId, String dateTime, String notificationText, String title, String subtitle, String displayName, byte eventId, byte eventFlags, byte categoryId, byte categoryCount, String field13) {
        this.id = id;
        this.appId = appId;
        this.dateTime = dateTime;
        this.notificationText = notificationText;
        this.title = title;
        this.subtitle = subtitle;
        this.displayName = displayName;
        this.eventId = eventId;
        this.eventFlags = eventFlags;
        this.categoryId = categoryId;
        this.categoryCount = categoryCount;
        this.field13 = field13;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getDateTime() {
        return dateTime;
    }

    @Override
    public String getNotificationText() {
        return notificationText;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public byte getEventId() {
        return eventId;
    }

    @Override
    public byte getEventFlags() {
        return eventFlags;
    }

    @Override
    public byte getCategoryId() {
        return categoryId;
    }

    @Override
    public byte getCategoryCount() {
        return categoryCount;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, id);
        SafeParcelWriter.writeString(out, 3, appId, false);
        SafeParcelWriter.writeString(out, 4, dateTime, false);
        SafeParcelWriter.writeString(out, 5, notificationText, false);
        SafeParcelWriter.writeString(out, 6, title, false);
        SafeParcelWriter.writeString(out, 7, subtitle, false);
        SafeParcelWriter.writeString(out, 8, displayName, false);
        SafeParcelWriter.writeByte(out, 9, eventId);
        SafeParcelWriter.writeByte(out, 10, eventFlags);
        SafeParcelWriter.writeByte(out, 11, categoryId);
        SafeParcelWriter.writeByte(out, 12, categoryCount);
        SafeParcelWriter.writeString(out, 13, field13, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
