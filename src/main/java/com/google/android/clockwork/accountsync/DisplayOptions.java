package com.google.android.clockwork.accountsync;

/**
 * What the transfer confirmation shows on the other device: a title, a description and which
 * device icon (1 the watch, anything else the phone).
 */
public final class DisplayOptions {
    private final String confirmationTitle;
    private final String confirmationDescription;
    private final int confirmationIcon;

    public DisplayOptions(String confirmationTitle, String confirmationDescription, int confirmationIcon) {
        this.confirmationTitle = confirmationTitle;
        this.confirmationDescription = confirmationDescription;
        this.confirmationIcon = confirmationIcon;
    }

    public final String getConfirmationTitle() {
        return confirmationTitle;
    }

    public final String getConfirmationDescription() {
        return confirmationDescription;
    }

    public final int getConfirmationIcon() {
        return confirmationIcon;
    }
}
