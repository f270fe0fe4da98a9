package com.google.android.clockwork.common.stream;

/** Plain holder for FilteringData; build reads every field as it stands. */
public final class FilteringData$Builder {
    public String creatorNodeId;
    public String notifKey;
    public String packageName;
    public String tag;
    public String title;
    public boolean suppressed;
    public boolean muted;
    public boolean silent;
    public boolean ongoing;
    public boolean clearable;
    public boolean peekable;
    public boolean alertOnce;
    public boolean sticky;
    public boolean visible;
    public String originalPackageName;
    public String channelId;
    public String notificationDismissalId;
    public boolean isMediaStyle;
    public boolean emptyNotification;
    public boolean clockworkForegroundService;
    public boolean frameworksForegroundNotification;
    public boolean legacyGmailUndoNotification;
    public boolean hasInvalidWearableExtender;
    public boolean fromAppHandlingMissedCallNotification;
    public boolean fromDefaultSmsApp;
    public boolean emptySettingsNotification;

    public final FilteringData build() {
        return new FilteringData(this);
    }
}
