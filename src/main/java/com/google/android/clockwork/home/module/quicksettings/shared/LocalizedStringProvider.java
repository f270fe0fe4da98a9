/*
 * Wraps a Context so callers can fetch resource strings by id, plain or with format arguments, and
 * each call reads through that context's getString.
 */
package com.google.android.clockwork.home.module.quicksettings.shared;

import android.content.Context;

/**
 * Provides access to localized strings.
 */
public final class LocalizedStringProvider {
    private final Context context;

    public LocalizedStringProvider(Context context) {
        this.context = context;
    }

    public String getString(int stringId) {
        return context.getString(stringId);
    }

    public String getString(int stringId, Object... formatArgs) {
        return context.getString(stringId, formatArgs);
    }
}
