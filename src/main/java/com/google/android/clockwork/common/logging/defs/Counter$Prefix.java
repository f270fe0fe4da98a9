/*
 * Defines each prefix as a source plus a hyphenated name. HistogramCounter, TimerCounter and
 * CommonCounter$LocatedCommonCounter put that name before a colon to form qualified names.
 */
package com.google.android.clockwork.common.logging.defs;

import com.google.common.base.Preconditions;

/**
 * Prefix enums tell which app part generated a measurement; the prefix name is prepended to
 * qualified counter names.
 */
public enum Counter$Prefix {

    WEAR_CALENDAR(ClearcutCounter$Source.WEARABLE, "wear-calendar"),
    COMPANION_CALENDAR(ClearcutCounter$Source.COMPANION, "companion-calendar"),
    COMPANION_FLOW(ClearcutCounter$Source.COMPANION, "companion-flow"),
    WEAR_HOME(ClearcutCounter$Source.WEARABLE, "wear-home"),
    /**
     * The iOS home prefix still reports as WEARABLE; only COMPANION_IOS uses the COMPANION_IOS
     * source.
     */
    WEAR_HOME_IOS(ClearcutCounter$Source.WEARABLE, "wear-home-ios"),
    WEAR_QUICK_SETTINGS(ClearcutCounter$Source.WEARABLE, "wear-quick-settings"),
    COMPANION(ClearcutCounter$Source.COMPANION, "companion"),

    /**
     * COMPANION_COMMON and WEAR_COMMON are the prefixes CommonCounter.COMPONENTS_TO_PREFIX hands
     * out for shared counters.
     */
    COMPANION_COMMON(ClearcutCounter$Source.COMPANION, "companion-common"),
    WEAR_COMMON(ClearcutCounter$Source.WEARABLE, "wear-common"),
    WEAR_STREAM_BACKEND(ClearcutCounter$Source.WEARABLE, "wear-stream-backend"),
    COMPANION_STREAM_BACKEND(ClearcutCounter$Source.COMPANION, "companion-stream-backend"),
    TEST_WEAR(ClearcutCounter$Source.WEARABLE, "test-wear"),
    COMPANION_IOS(ClearcutCounter$Source.COMPANION_IOS, "companion-ios"),
    WEAR_POCKETWATCH(ClearcutCounter$Source.WEARABLE, "wear-pocketwatch"),
    WEAR_JOVI(ClearcutCounter$Source.WEARABLE, "wear-jovi"),
    WEAR_PAY(ClearcutCounter$Source.WEARABLE, "wear-pay"),
    WEAR_MEDIA_CONTROL(ClearcutCounter$Source.WEARABLE, "wear-media-control");

    public final ClearcutCounter$Source source;
    /**
     * Holds the hyphenated string such as wear-home. This differs from the enum's name() method,
     * which returns WEAR_HOME, so qualified names must read this field.
     */
    public final String name;

    Counter$Prefix(ClearcutCounter$Source source, String prefixName) {
        this.source = (ClearcutCounter$Source)Preconditions.checkNotNull(source);
        this.name = (String)Preconditions
                                     .checkNotNull(prefixName);
    }
}
