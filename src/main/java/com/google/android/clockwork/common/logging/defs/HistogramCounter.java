/*
 * Lists histogram counters, each tied to a prefix that supplies its source. The prefix name is
 * joined with the bare name into a qualified name, computed once at construction. Unlike
 * TimerCounter, no alias is attached here.
 */
package com.google.android.clockwork.common.logging.defs;

import com.google.common.base.Preconditions;

/**
 * Enum that associates HistogramCounter with a {@link Counter$Prefix} and name.
 *
 * These are used for histograms.
 */
public enum HistogramCounter implements ClearcutCounter {

    WEAR_STREAM_DATA_ITEM_SIZE(
            Counter$Prefix.WEAR_STREAM_BACKEND,
            "data-item-size-histogram",
            "Size of data items"),

    WEAR_STREAM_ASSET_SIZE(
            Counter$Prefix.WEAR_STREAM_BACKEND,
            "asset-size-histogram",
            "Size of loaded assets"),

    /**
     * Uses the WEAR_HOME prefix, not WEAR_HOME_IOS, so it is logged as
     * wear-home:ios-icon-latency-histogram.
     */
    WEAR_IOS_ICON_LATENCY(
            Counter$Prefix.WEAR_HOME,
            "ios-icon-latency-histogram",
            "Time taken to retrieve iOS notification icons"),

    /**
     * Its description gives seconds while WEAR_HOME_LONG_LIVED_PROCESS_INITIALIZER_MS_LATENCY is
     * in milliseconds. The unit is set by whoever records the value, not by this enum.
     */
    WEAR_HOME_IOS_BEFORE_RECONNECT_BUTTON_FIRST_PRESS_LATENCY(
            Counter$Prefix.WEAR_HOME_IOS,
            "before-reconnect-button-first-press-latency-histogram",
            "Seconds from the disconnection until the reconnect button is first pressed"),

    WEAR_HOME_CONTACT_APP_SCROLL(
            Counter$Prefix.WEAR_HOME,
            "contacts-app-scroll-histogram",
            "Number of times that the contact app is scrolled"),

    WEAR_HOME_LONG_LIVED_PROCESS_INITIALIZER_MS_LATENCY(
            Counter$Prefix.WEAR_HOME,
            "long-lived-process-initializer-latency-ms-histogram",
            "Time taken by the long-lived process initializer"),

    WEAR_HOME_NOTIFICATIONS_DELIVERY_LATENCY(
            Counter$Prefix.WEAR_HOME,
            "notifications-delivery-latency-histogram",
            "Delay in seconds between a notification's post and its delivery to the stream"),

    WEAR_FAST_PAY_LAUNCH_LATENCY(
            Counter$Prefix.WEAR_PAY,
            "fast-pay-launch-latency-histogram",
            "Time taken to launch the Fast Pay activity"),

    WEAR_FAST_PAY_NUMBER_OF_CARDS(
      Counter$Prefix.WEAR_PAY,
            "fast-pay-number-of-cards-histogram",
            "Number of cards that a user has configured in Pay");

    private final Counter$Prefix prefix;
    /**
     * Public qualified name, e.g. wear-stream-backend:data-item-size-histogram; name() still
     * returns the constant name, such as WEAR_STREAM_DATA_ITEM_SIZE.
     */
    public final String name;
    private final String bareCounterName;
    private final String description;

    HistogramCounter(Counter$Prefix prefix, String bareCounterName, String description) {
        this.prefix = (Counter$Prefix)Preconditions.checkNotNull(prefix);
        this.bareCounterName = (String)Preconditions.checkNotNull(bareCounterName);
        this.description = (String)Preconditions.checkNotNull(description);
        // Runs after the null checks, so prefix is known to be non-null when its name is read.
        this.name = String.format("%s:%s", prefix.name, bareCounterName);
    }

    @Override
    public ClearcutCounter$Source getSource() {
        // Delegates to the prefix, so all counters sharing a prefix report the same source.
        return prefix.source;
    }

    @Override
    public String getQualifiedName() {
        return name;
    }
}
