package com.google.android.clockwork.stream.bridger;

/**
 * Holds the bridger whose settings decide the special flags added to a bridged item's DataMap.
 */
public final class CompanionNotificationBridgerItemsDelegate$StreamItemFlagger {
    /**
     * Read when publishing, for the missed-call app set and the default sms checker.
     */
    public final CompanionNotificationBridger bridger;

    CompanionNotificationBridgerItemsDelegate$StreamItemFlagger(CompanionNotificationBridger bridger) {
        this.bridger = bridger;
    }
}
