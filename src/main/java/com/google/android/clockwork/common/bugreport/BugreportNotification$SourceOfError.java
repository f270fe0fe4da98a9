package com.google.android.clockwork.common.bugreport;

/** Cases where we may want dogfooders to file a bugreport even if no crash is visible to them. */
public enum BugreportNotification$SourceOfError {
    GMSCORE_AWAIT("b/68398703"),
    SETUPLOGGER_DISCREPANCIES("b/68332855");
    /**
     * Appended to the notification body when non-null.
     */
    public final String bugId;

    private BugreportNotification$SourceOfError(String bugId) {
        this.bugId = bugId;
    }
}
