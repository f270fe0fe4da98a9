/*
 * Keeps the collaborators and strings needed to build next-calendar-event complication data. It
 * also provides a helper that turns event text into a template that begins with a ^1 placeholder.
 * Every constructor argument except the 24-hour flag must be non-null, and a null one throws
 * NullPointerException.
 */
package com.google.android.clockwork.home.complications.providers;

import android.graphics.drawable.Icon;
import android.text.TextUtils;

import com.google.android.clockwork.calendar.EventInstanceResolver;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.google.common.base.Preconditions;

public final class NextEventDataBuilder {
    public static final long RELATIVE_TIME_MAXIMUM_DURATION;
    public final EventInstanceResolver eventResolver;
    public final PendingIntentBuilder pendingIntentBuilder;
    public final boolean is24HourFormat;
    public final Class tapActivity;
    public final Icon icon;
    public final String noEventShortString;
    public final String noEventLongString;
    public final Locale locale;

    static {
        // 30 minutes, which is 1,800,000 ms.
        RELATIVE_TIME_MAXIMUM_DURATION = TimeUnit.MINUTES.toMillis(30);
    }

    NextEventDataBuilder(EventInstanceResolver eventInstanceResolver, PendingIntentBuilder pendingIntentBuilder, Class tapActivity, Icon icon, String noEventShortString, String noEventLongString, Locale locale, boolean is24HourFormat) {
        this.eventResolver = (EventInstanceResolver) Preconditions.checkNotNull(eventInstanceResolver);
        this.pendingIntentBuilder = (PendingIntentBuilder) Preconditions.checkNotNull(pendingIntentBuilder);
        this.tapActivity = (Class) Preconditions.checkNotNull(tapActivity);
        this.icon = (Icon) Preconditions.checkNotNull(icon);
        this.noEventShortString = (String) Preconditions.checkNotNull(noEventShortString);
        this.noEventLongString = (String) Preconditions.checkNotNull(noEventLongString);
        this.locale = (Locale) Preconditions.checkNotNull(locale);
        this.is24HourFormat = is24HourFormat;
    }

    /**
     * Returns a template whose ^1 placeholder is followed by the escaped text.
     */
    static String createSurroundingText(String str) {
        // Null or empty text yields the placeholder alone, with no separator.
        if (TextUtils.isEmpty(str)) {
            return "^1";
        }
        // Escape '^' so the text is not read as a placeholder
        String escaped = str.replace("^", "^^");
        // Example: "A^B" becomes "^1: A^^B", so the literal caret is not mistaken for a
        // placeholder.
        return escaped.length() != 0 ? "^1: ".concat(escaped) : new String("^1: ");
    }
}
