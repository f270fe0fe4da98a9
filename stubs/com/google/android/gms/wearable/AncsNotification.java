// Stand-in for the Play services wearable data layer's AncsNotification: a notification relayed
// from an iOS phone over ANCS. The phone's side plays none here, so none arrives.
package com.google.android.gms.wearable;

public interface AncsNotification {
    int getId();

    String getAppId();

    String getDateTime();

    String getNotificationText();

    String getTitle();

    String getSubtitle();

    String getDisplayName();

    byte getEventId();

    byte getEventFlags();

    byte getCategoryId();

    byte getCategoryCount();
}
