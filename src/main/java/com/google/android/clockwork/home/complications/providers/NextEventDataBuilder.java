package com.google.android.clockwork.home.complications.providers;

import android.graphics.drawable.Icon;
import android.text.TextUtils;

import com.google.android.clockwork.calendar.EventInstanceResolver;
import com.google.android.libraries.stitch.binder.BinderProvider$Initializer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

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
        // Thirty minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
        RELATIVE_TIME_MAXIMUM_DURATION = TimeUnit.MINUTES.toMillis(30);
    }

    NextEventDataBuilder(EventInstanceResolver eventInstanceResolver, PendingIntentBuilder pendingIntentBuilder, Class tapActivity, Icon icon, String noEventShortString, String noEventLongString, Locale locale, boolean is24HourFormat) {
        // Every reference argument goes through checkNotNull. Only the boolean is stored without a
        // check.
        this.eventResolver = (EventInstanceResolver) BinderProvider$Initializer.checkNotNull(eventInstanceResolver);
        this.pendingIntentBuilder = (PendingIntentBuilder) BinderProvider$Initializer.checkNotNull(pendingIntentBuilder);
        this.tapActivity = (Class) BinderProvider$Initializer.checkNotNull(tapActivity);
        this.icon = (Icon) BinderProvider$Initializer.checkNotNull(icon);
        this.noEventShortString = (String) BinderProvider$Initializer.checkNotNull(noEventShortString);
        this.noEventLongString = (String) BinderProvider$Initializer.checkNotNull(noEventLongString);
        this.locale = (Locale) BinderProvider$Initializer.checkNotNull(locale);
        this.is24HourFormat = is24HourFormat;
    }

    /**
     * Puts the ^1 placeholder in front of the text. Null or empty input gives just "^1". Otherwise
     * carets are doubled, so "A^B" becomes "^1: A^^B".
     */
    static String createSurroundingText(String str) {
        if (TextUtils.isEmpty(str)) {
            return "^1";
        }
        // Escape '^' so the text is not read as a placeholder
        String escaped = str.replace("^", "^^");
        return escaped.length() != 0 ? "^1: ".concat(escaped) : new String("^1: ");
    }
}
