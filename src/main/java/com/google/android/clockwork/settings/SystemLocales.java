package com.google.android.clockwork.settings;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The locales the system image has resources for, read once from the system asset manager. */
public final class SystemLocales {
    public static final Locale[] LOCALES = readSystemLocales();

    private SystemLocales() {}

    private static Locale[] readSystemLocales() {
        List<Locale> locales = new ArrayList<>();
        for (String tag : Resources.getSystem().getAssets().getLocales()) {
            // The asset manager lists the default (unqualified) resources as an empty tag.
            if (!tag.isEmpty()) {
                locales.add(Locale.forLanguageTag(tag));
            }
        }
        return locales.toArray(new Locale[0]);
    }
}
